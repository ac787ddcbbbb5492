/*
 * Holds one instant messaging address of a person's profile as a value and a type, both strings
 * set by chaining setters.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * An instant messaging address in a person's profile.
 */
public class PersonProfileIm {
    private String mValue;
    private String mType;

    public String getValue() {
        return mValue;
    }

    public PersonProfileIm setValue(String value) {
        mValue = value;
        return this;
    }

    public String getType() {
        return mType;
    }

    public PersonProfileIm setType(String type) {
        mType = type;
        return this;
    }
}
