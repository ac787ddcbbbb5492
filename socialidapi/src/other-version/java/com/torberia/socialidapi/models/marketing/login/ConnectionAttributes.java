package com.torberia.socialidapi.models.marketing.login;

/**
 * Represent the attributes related to a connection.
 */
public class ConnectionAttributes
{
    /** Get the user's email address. */
    public String getEmail()
    {
        return mEmail;
    }

    /** Set the user's email address. */
    public ConnectionAttributes setEmail(String value)
    {
        // Stored as given, with no format check. Returns this so calls can chain.
        mEmail = value;
        return this;
    }

    private String mEmail;
}
