/*
 * Holds one organization of a person's profile: six descriptive strings, a primary flag and start
 * and end dates. Each field has a getter and a setter that returns the object, so an entry can be
 * built in one chained expression.
 */
package com.torberia.socialidapi.models.marketing.database;

import java.util.Date;

/**
 * An organization in a person's profile.
 */
public class PersonProfileOrganization {
    private String mName;
    private String mDepartment;
    private String mTitle;
    /**
     * A free string, not a fixed set of values.
     */
    private String mType;
    private String mLocation;
    private String mDescription;
    /**
     * A primitive, so an entry reads as not primary until setPrimary(true) is called.
     */
    private boolean mPrimary;
    /**
     * Either date may stay null, and no check ties the end date to the start date.
     */
    private Date mStartDate;
    private Date mEndDate;

    public String getName() {
        return mName;
    }

    public PersonProfileOrganization setName(String name) {
        mName = name;
        return this;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public PersonProfileOrganization setDepartment(String department) {
        mDepartment = department;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public PersonProfileOrganization setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getType() {
        return mType;
    }

    public PersonProfileOrganization setType(String type) {
        mType = type;
        return this;
    }

    public String getLocation() {
        return mLocation;
    }

    public PersonProfileOrganization setLocation(String location) {
        mLocation = location;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public PersonProfileOrganization setDescription(String description) {
        mDescription = description;
        return this;
    }

    public boolean isPrimary() {
        return mPrimary;
    }

    /**
     * Nothing here limits the flag to one organization; several entries may each have it set.
     */
    public PersonProfileOrganization setPrimary(boolean primary) {
        mPrimary = primary;
        return this;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public PersonProfileOrganization setStartDate(Date startDate) {
        mStartDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public PersonProfileOrganization setEndDate(Date endDate) {
        mEndDate = endDate;
        return this;
    }
}
