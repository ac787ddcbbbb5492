/*
 * Holds one certification of a person's profile: three strings plus a start and an end date, set
 * through setters that return the object.
 */
package com.torberia.socialidapi.models.marketing.database;

import java.util.Date;

/**
 * A certification in a person's profile.
 */
public class PersonProfileCertification {
    private String mAuthority;
    private String mName;
    private String mNumber;
    /**
     * Both dates may be null, and nothing here checks that the end date falls after the start
     * date.
     */
    private Date mStartDate;
    private Date mEndDate;

    public String getAuthority() {
        return mAuthority;
    }

    /**
     * Returns this so setters chain; every setter below does the same.
     */
    public PersonProfileCertification setAuthority(String authority) {
        mAuthority = authority;
        return this;
    }

    public String getName() {
        return mName;
    }

    public PersonProfileCertification setName(String name) {
        mName = name;
        return this;
    }

    public String getNumber() {
        return mNumber;
    }

    public PersonProfileCertification setNumber(String number) {
        mNumber = number;
        return this;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public PersonProfileCertification setStartDate(Date startDate) {
        mStartDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public PersonProfileCertification setEndDate(Date endDate) {
        mEndDate = endDate;
        return this;
    }
}
