/*
 * Holds one address of a person's profile as six separate strings, each with a getter and a setter
 * that returns the object so setters can be chained.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * An address in a person's profile.
 */
public class PersonProfileAddress {
    /**
     * The whole address as one string, kept beside the separate parts; nothing here derives one
     * from the other, so either may be set alone.
     */
    private String mFormatted;
    private String mStreetAddress;
    private String mLocality;
    private String mRegion;
    private String mPostalCode;
    private String mCountry;

    public String getFormatted() {
        return mFormatted;
    }

    /**
     * Each setter returns this, as in new PersonProfileAddress().setLocality(...).setCountry(...);
     * fields never set stay null.
     */
    public PersonProfileAddress setFormatted(String formatted) {
        mFormatted = formatted;
        return this;
    }

    public String getStreetAddress() {
        return mStreetAddress;
    }

    public PersonProfileAddress setStreetAddress(String streetAddress) {
        mStreetAddress = streetAddress;
        return this;
    }

    public String getLocality() {
        return mLocality;
    }

    public PersonProfileAddress setLocality(String locality) {
        mLocality = locality;
        return this;
    }

    public String getRegion() {
        return mRegion;
    }

    public PersonProfileAddress setRegion(String region) {
        mRegion = region;
        return this;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public PersonProfileAddress setPostalCode(String postalCode) {
        mPostalCode = postalCode;
        return this;
    }

    public String getCountry() {
        return mCountry;
    }

    public PersonProfileAddress setCountry(String country) {
        mCountry = country;
        return this;
    }
}
