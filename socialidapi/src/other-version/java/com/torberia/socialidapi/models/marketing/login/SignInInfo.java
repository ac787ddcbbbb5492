package com.torberia.socialidapi.models.marketing.login;

import com.torberia.socialidapi.models.marketing.Credential;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;

/**
 * Represent the sign in information.
 */
public class SignInInfo
{
    /** Get the sign in id. */
    public int getId()
    {
        return mId;
    }

    /** Set the sign in id. */
    public SignInInfo setId(int value)
    {
        // The sign-in id and the user id are independent ints, both 0 until set. Setters return
        // this so calls can chain.
        mId = value;
        return this;
    }

    /** Get the user's id. */
    public int getUserId()
    {
        return mUserId;
    }

    /** Set the user's id. */
    public SignInInfo setUserId(int value)
    {
        mUserId = value;
        return this;
    }

    /** Get the user's token. */
    public String getUserToken()
    {
        return mUserToken;
    }

    /** Set the user's token. */
    public SignInInfo setUserToken(String value)
    {
        mUserToken = value;
        return this;
    }

    /** Get the user's name. */
    public String getName()
    {
        return mName;
    }

    /** Set the user's name. */
    public SignInInfo setName(String value)
    {
        mName = value;
        return this;
    }

    /** Get the user's location. */
    public String getLocation()
    {
        return mLocation;
    }

    /** Set the user's location. */
    public SignInInfo setLocation(String value)
    {
        mLocation = value;
        return this;
    }

    /** Get the user's email address. */
    public String getEmail()
    {
        return mEmail;
    }

    /** Set the user's email address. */
    public SignInInfo setEmail(String value)
    {
        mEmail = value;
        return this;
    }

    /** Get the user's picture url. */
    public String getPictureUrl()
    {
        return mPictureUrl;
    }

    /** Set the user's picture url. */
    public SignInInfo setPictureUrl(String value)
    {
        mPictureUrl = value;
        return this;
    }

    /** Get the name of the connection. */
    public String getConnection()
    {
        return mConnection;
    }

    /** Set the name of the connection. */
    public SignInInfo setConnection(String value)
    {
        mConnection = value;
        return this;
    }

    /** Get the credential. */
    public Credential getCredential()
    {
        return mCredential;
    }

    /** Set the credential. */
    public SignInInfo setCredential(Credential value)
    {
        // The credential object is held by reference, so changes made to it after this call show
        // through getCredential.
        mCredential = value;
        return this;
    }

    /** Get the connection id. */
    public String getConnectionId()
    {
        return mConnectionId;
    }

    /** Set the connection id. */
    public SignInInfo setConnectionId(String value)
    {
        // This is kept apart from the connection name set by setConnection; neither setter updates
        // the other.
        mConnectionId = value;
        return this;
    }

    /** Get the user profile. */
    public PersonProfile getProfile()
    {
        return mProfile;
    }

    /** Set the user profile. */
    public SignInInfo setProfile(PersonProfile value)
    {
        // The profile is also held by reference, and passing null clears it.
        mProfile = value;
        return this;
    }

    private int mId;
    private int mUserId;
    private String mUserToken;
    private String mName;
    private String mLocation;
    private String mEmail;
    private String mPictureUrl;
    private String mConnection;
    private Credential mCredential;
    private String mConnectionId;
    private PersonProfile mProfile;
}
