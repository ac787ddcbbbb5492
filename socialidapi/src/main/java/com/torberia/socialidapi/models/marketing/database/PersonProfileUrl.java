package com.torberia.socialidapi.models.marketing.database;

/** Represent a URL in a person's profile. */
public class PersonProfileUrl
{
    /** Get the URL value. */
    public String getValue()
    {
        return mValue;
    }

    /** Set the URL value. */
    public PersonProfileUrl setValue(String value)
    {
        // Stored as given, with no format check; null is accepted. Each setter returns this so
        // calls can be chained.
        mValue = value;
        return this;
    }

    /** Get type of URL. */
    public String getType()
    {
        return mType;
    }

    /** Set the type of URL. */
    public PersonProfileUrl setType(String value)
    {
        mType = value;
        return this;
    }

    /** Return whether it is a primary URL. */
    public boolean isPrimary()
    {
        return mPrimary;
    }

    /** Set whether it is a primary URL. */
    public PersonProfileUrl setPrimary(boolean primary)
    {
        // The field is a plain boolean, so it reads false until this is called.
        mPrimary = primary;
        return this;
    }

    private String mValue;
    private String mType;
    private boolean mPrimary;
}
