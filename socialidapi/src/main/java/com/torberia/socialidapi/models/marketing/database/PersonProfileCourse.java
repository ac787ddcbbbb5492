/*
 * Holds one course of a person's profile, a name and a number, both plain strings that stay null
 * until set.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * A course in a person's profile.
 */
public class PersonProfileCourse {
    private String mName;
    private String mNumber;

    public String getName() {
        return mName;
    }

    public PersonProfileCourse setName(String name) {
        mName = name;
        return this;
    }

    public String getNumber() {
        return mNumber;
    }

    public PersonProfileCourse setNumber(String number) {
        mNumber = number;
        return this;
    }
}
