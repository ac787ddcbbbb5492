package com.torberia.socialidapi.models.marketing.login;

import java.util.Set;

/** Represents a social application. */
public class SocialApp
{
    /** Get the social application type. */
    public String getType()
    {
        return mType;
    }

    /** Set the social application type. */
    public SocialApp setType(String value)
    {
        mType = value;
        return this;
    }

    /** Get the social application name. */
    public String getName()
    {
        return mName;
    }

    /** Set the social application name. */
    public SocialApp setName(String value)
    {
        mName = value;
        return this;
    }

    /** Get the social application token. */
    public String getToken()
    {
        return mToken;
    }

    /** Set the social application token. */
    public SocialApp setToken(String value)
    {
        mToken = value;
        return this;
    }

    /** Get the social application secret. */
    public String getSecret()
    {
        return mSecret;
    }

    /** Set the social application secret. */
    public SocialApp setSecret(String value)
    {
        // Stored as a plain String, as given, with no copy.
        mSecret = value;
        return this;
    }

    /** Get the social application scope permissions. */
    public Set<String> getScopePermissions()
    {
        // Returns the set held here, not a copy, so a caller who changes it changes this app's
        // permissions.
        return mScopePermissions;
    }

    /** Set the social application scope permissions. */
    public SocialApp setScopePermissions(Set<String> value)
    {
        // The set is stored by reference. Null is accepted and then returned by
        // getScopePermissions.
        mScopePermissions = value;
        return this;
    }

    private String mType;
    private String mName;
    private String mToken;
    private String mSecret;
    private Set<String> mScopePermissions;
}
