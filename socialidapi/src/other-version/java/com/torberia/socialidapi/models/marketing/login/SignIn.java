package com.torberia.socialidapi.models.marketing.login;

/**
 * Represent the sign in details.
 */
public class SignIn
{
    /** Get the user's id. */
    public int getUserId()
    {
        // Returns 0 if setUserId was never called, since the field is a primitive int.
        return mUserId;
    }

    /** Set the user's id. */
    public SignIn setUserId(int value)
    {
        mUserId = value;
        return this;
    }

    /** Get the connection id. */
    public String getConnectionId()
    {
        return mConnectionId;
    }

    /** Set the connection id. */
    public SignIn setConnectionId(String value)
    {
        // The connection id and the connection name are separate fields. Setting one leaves the
        // other unchanged.
        mConnectionId = value;
        return this;
    }

    /** Get the name of the connection. */
    public String getConnection()
    {
        return mConnection;
    }

    /** Set the name of the connection. */
    public SignIn setConnection(String value)
    {
        mConnection = value;
        return this;
    }

    /** Get the login token. */
    public String getLoginToken()
    {
        return mLoginToken;
    }

    /** Set the login token. */
    public SignIn setLoginToken(String value)
    {
        // The token string is stored as given; null is accepted.
        mLoginToken = value;
        return this;
    }

    private int mUserId;
    private String mConnectionId;
    private String mConnection;
    private String mLoginToken;
}
