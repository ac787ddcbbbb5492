package com.torberia.socialidapi.models.marketing.login;

/**
 * Represent the attributes related to a sign in.
 */
public class SignInAttributes
{
    /** Get the user's id. */
    public int getUserId()
    {
        return mUserId;
    }

    /** Set the user's id. */
    public SignInAttributes setUserId(int value)
    {
        // Stored as given. 0 is both the default and a value a caller may set.
        mUserId = value;
        return this;
    }

    private int mUserId;
}
