/*
 * Holds one phone number of a person's profile as a value and a type, both strings that stay null
 * until their setters, which return the object, are called.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * A phone number in a person's profile.
 */
public class PersonProfilePhoneNumber {
    private String mValue;
    private String mType;

    public String getValue() {
        return mValue;
    }

    public PersonProfilePhoneNumber setValue(String value) {
        mValue = value;
        return this;
    }

    public String getType() {
        return mType;
    }

    public PersonProfilePhoneNumber setType(String type) {
        mType = type;
        return this;
    }
}
