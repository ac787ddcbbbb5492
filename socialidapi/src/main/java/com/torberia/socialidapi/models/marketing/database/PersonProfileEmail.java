/*
 * Holds one email address of a person's profile with its type and whether it is the primary one,
 * set through chaining setters.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * An email address in a person's profile.
 */
public class PersonProfileEmail {
    private String mValue;
    private String mType;
    /**
     * A primitive, so it reads false until setPrimary(true) is called.
     */
    private boolean mPrimary;

    public String getValue() {
        return mValue;
    }

    public PersonProfileEmail setValue(String value) {
        mValue = value;
        return this;
    }

    public String getType() {
        return mType;
    }

    public PersonProfileEmail setType(String type) {
        mType = type;
        return this;
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    public PersonProfileEmail setPrimary(boolean primary) {
        mPrimary = primary;
        return this;
    }
}
