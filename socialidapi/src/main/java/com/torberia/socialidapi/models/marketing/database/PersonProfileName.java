/*
 * Holds the name parts of a person's profile as six strings, each with a getter and a setter that
 * returns the object so calls chain.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * The name parts of a person's profile.
 */
public class PersonProfileName {
    /**
     * The full name as one string, kept beside the parts; it is not built from them here, so the
     * two can disagree when set separately.
     */
    private String mFormatted;
    private String mFamilyName;
    private String mGivenName;
    private String mMiddleName;
    /**
     * Prefix and suffix are separate strings and may stay null while the other parts are set.
     */
    private String mHonorificPrefix;
    private String mHonorificSuffix;

    public String getFormatted() {
        return mFormatted;
    }

    public PersonProfileName setFormatted(String formatted) {
        mFormatted = formatted;
        return this;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public PersonProfileName setFamilyName(String familyName) {
        mFamilyName = familyName;
        return this;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public PersonProfileName setGivenName(String givenName) {
        mGivenName = givenName;
        return this;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public PersonProfileName setMiddleName(String middleName) {
        mMiddleName = middleName;
        return this;
    }

    public String getHonorificPrefix() {
        return mHonorificPrefix;
    }

    public PersonProfileName setHonorificPrefix(String honorificPrefix) {
        mHonorificPrefix = honorificPrefix;
        return this;
    }

    public String getHonorificSuffix() {
        return mHonorificSuffix;
    }

    public PersonProfileName setHonorificSuffix(String honorificSuffix) {
        mHonorificSuffix = honorificSuffix;
        return this;
    }
}
