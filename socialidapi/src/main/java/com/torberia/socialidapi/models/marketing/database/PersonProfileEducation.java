/*
 * Holds one education entry of a person's profile: name, type, description and degree as strings
 * plus start and end dates, each set by a setter that returns the object for chaining.
 */
package com.torberia.socialidapi.models.marketing.database;

import java.util.Date;

/**
 * An education entry in a person's profile.
 */
public class PersonProfileEducation {
    private String mName;
    /**
     * A free string, not an enum, so any value the caller passes is kept as is.
     */
    private String mType;
    /**
     * Either date may stay null, and no order between the two is enforced.
     */
    private Date mStartDate;
    private Date mEndDate;
    private String mDescription;
    private String mDegree;

    public String getName() {
        return mName;
    }

    public PersonProfileEducation setName(String name) {
        mName = name;
        return this;
    }

    public String getType() {
        return mType;
    }

    public PersonProfileEducation setType(String type) {
        mType = type;
        return this;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public PersonProfileEducation setStartDate(Date startDate) {
        mStartDate = startDate;
        return this;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public PersonProfileEducation setEndDate(Date endDate) {
        mEndDate = endDate;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public PersonProfileEducation setDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getDegree() {
        return mDegree;
    }

    public PersonProfileEducation setDegree(String degree) {
        mDegree = degree;
        return this;
    }
}
