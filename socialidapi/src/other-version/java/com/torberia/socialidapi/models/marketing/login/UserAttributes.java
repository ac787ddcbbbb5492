package com.torberia.socialidapi.models.marketing.login;

/**
 * Represent the attributes related to a user.
 */
public class UserAttributes
{
    /** Get the user's username. */
    public String getUsername()
    {
        return mUsername;
    }

    /** Set the user's username. */
    public UserAttributes setUsername(String value)
    {
        // Marks the username as explicitly given, even for null, so a null here differs from never
        // calling the setter.
        mUsernameSet = true;

        mUsername = value;
        return this;
    }

    /** Get the user's email address. */
    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    /** Set the user's email address. */
    public UserAttributes setEmailAddress(String value)
    {
        mEmailAddressSet = true;

        mEmailAddress = value;
        return this;
    }

    /** Get the user's password. */
    public String getPassword()
    {
        return mPassword;
    }

    /** Set the user's password. */
    public UserAttributes setPassword(String value)
    {
        // Same rule as above: isPasswordSet turns true even for a null password, and no method
        // clears it.
        mPasswordSet = true;

        mPassword = value;
        return this;
    }

    /** Check if username is set. */
    public boolean isUsernameSet()
    {
        return mUsernameSet;
    }

    /** Check if email address is set. */
    public boolean isEmailAddressSet()
    {
        return mEmailAddressSet;
    }

    /** Check if password is set. */
    public boolean isPasswordSet()
    {
        return mPasswordSet;
    }

    private String mUsername;
    private String mEmailAddress;
    private String mPassword;

    private boolean mUsernameSet;
    private boolean mEmailAddressSet;
    private boolean mPasswordSet;
}
