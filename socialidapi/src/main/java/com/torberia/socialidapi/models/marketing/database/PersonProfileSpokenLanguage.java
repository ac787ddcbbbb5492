/*
 * Holds one spoken language of a person's profile as a name and a level, both strings set through
 * setters that return the object.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * A language spoken, from a person's profile.
 */
public class PersonProfileSpokenLanguage {
    private String mName;
    private String mLevel;

    public String getName() {
        return mName;
    }

    public PersonProfileSpokenLanguage setName(String name) {
        mName = name;
        return this;
    }

    public String getLevel() {
        return mLevel;
    }

    public PersonProfileSpokenLanguage setLevel(String level) {
        mLevel = level;
        return this;
    }
}
