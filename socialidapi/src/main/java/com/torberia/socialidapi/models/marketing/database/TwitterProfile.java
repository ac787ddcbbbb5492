package com.torberia.socialidapi.models.marketing.database;

/** Represents a Twitter profile. */
public class TwitterProfile
{
    /** Get the user's id. */
    public String getId()
    {
        // Returns null if setId was never called.
        return mId;
    }

    /** Set the user's id. */
    public TwitterProfile setId(String value)
    {
        // The id is kept as a String, unlike the int ids in the login models. Setters return this
        // for chaining.
        mId = value;
        return this;
    }

    /** Get the user's profile picture url. */
    public String getPictureUrl()
    {
        return mPictureUrl;
    }

    /** Set the user's profile picture url. */
    public TwitterProfile setPictureUrl(String value)
    {
        mPictureUrl = value;
        return this;
    }

    /** Get the user's profile url. */
    public String getProfileUrl()
    {
        return mProfileUrl;
    }

    /** Set the user's profile url. */
    public TwitterProfile setProfileUrl(String value)
    {
        // No URL format check is made; any string or null is stored.
        mProfileUrl = value;
        return this;
    }

    /** Get the user's username. */
    public String getUsername()
    {
        return mUsername;
    }

    /** Set the user's username. */
    public TwitterProfile setUsername(String value)
    {
        mUsername = value;
        return this;
    }

    private String mId;
    private String mPictureUrl;
    private String mProfileUrl;
    private String mUsername;
}
