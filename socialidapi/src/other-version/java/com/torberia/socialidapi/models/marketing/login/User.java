package com.torberia.socialidapi.models.marketing.login;

import com.torberia.socialidapi.models.marketing.database.PersonProfile;

import java.util.Date;

/**
 * Represent a user.
 */
public class User
{
    /** Get the user's id. */
    public int getId()
    {
        return mId;
    }

    /** Set the user's id. */
    public User setId(int value)
    {
        mId = value;
        return this;
    }

    /** Get the user's token. */
    public String getToken()
    {
        return mToken;
    }

    /** Set the user's token. */
    public User setToken(String value)
    {
        mToken = value;
        return this;
    }

    /** Get the user's signed up date. */
    public Date getSignedUpAt()
    {
        // Returns the same Date object that was set. Date is mutable, so changing it changes this
        // user's value too.
        return mSignedUpAt;
    }

    /** Set the user's signed up date. */
    public User setSignedUpAt(Date value)
    {
        mSignedUpAt = value;
        return this;
    }

    /** Get the user's signed in date. */
    public Date getSignedInAt()
    {
        return mSignedInAt;
    }

    /** Set the user's signed in date. */
    public User setSignedInAt(Date value)
    {
        // Stored by reference, with no check that it is not earlier than the signed-up date.
        mSignedInAt = value;
        return this;
    }

    /** Get the user's profile. */
    public PersonProfile getProfile()
    {
        return mProfile;
    }

    /** Set the user's profile. */
    public User setProfile(PersonProfile value)
    {
        mProfile = value;
        return this;
    }

    private int mId;
    private String mToken;
    private Date mSignedUpAt;
    private Date mSignedInAt;
    private PersonProfile mProfile;
}
