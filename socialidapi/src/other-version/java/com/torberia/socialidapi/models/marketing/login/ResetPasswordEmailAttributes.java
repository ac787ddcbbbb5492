package com.torberia.socialidapi.models.marketing.login;

/**
 * Represent the attributes related to a password reset email.
 */
public class ResetPasswordEmailAttributes
{
    /** Get the redirect URL. */
    public String getRedirectUrl()
    {
        return mRedirectUrl;
    }

    /** Set the redirect URL. */
    public ResetPasswordEmailAttributes setRedirectUrl(String value)
    {
        // This is the only setter here with no matching flag, so a redirect URL that was never set
        // cannot be told apart from one set to null.
        mRedirectUrl = value;
        return this;
    }

    /** Get the email username. */
    public String getUsername()
    {
        return mUsername;
    }

    /** Set the email username. */
    public ResetPasswordEmailAttributes setUsername(String value)
    {
        // The flag is raised even when value is null, so callers can tell an explicit null from a
        // setter never called.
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
    public ResetPasswordEmailAttributes setEmailAddress(String value)
    {
        // Same rule as the username: any call, null included, marks the address as set.
        mEmailAddressSet = true;

        mEmailAddress = value;
        return this;
    }

    /** Get the email sender. */
    public String getFrom()
    {
        return mFrom;
    }

    /** Set the email sender. */
    public ResetPasswordEmailAttributes setFrom(String value)
    {
        // Any call marks the sender as set, even with null.
        mFromSet = true;

        mFrom = value;
        return this;
    }

    /** Get the email subject. */
    public String getSubject()
    {
        return mSubject;
    }

    /** Set the email subject. */
    public ResetPasswordEmailAttributes setSubject(String value)
    {
        // Any call marks the subject as set, even with null.
        mSubjectSet = true;

        mSubject = value;
        return this;
    }

    /** Get the email logo url. */
    public String getLogoUrl()
    {
        return mLogoUrl;
    }

    /** Set the email logo url. */
    public ResetPasswordEmailAttributes setLogoUrl(String value)
    {
        // Any call marks the logo URL as set, even with null.
        mLogoUrlSet = true;

        mLogoUrl = value;
        return this;
    }

    /** Get the email description. */
    public String getDescription()
    {
        return mDescription;
    }

    /** Set the email description. */
    public ResetPasswordEmailAttributes setDescription(String value)
    {
        // Any call marks the description as set, even with null.
        mDescriptionSet = true;

        mDescription = value;
        return this;
    }

    /** Check if username is set. */
    public boolean isUsernameSet()
    {
        // Once true, the flag never goes back to false, because no method here resets it.
        return mUsernameSet;
    }

    /** Check if email address is set. */
    public boolean isEmailAddressSet()
    {
        return mEmailAddressSet;
    }

    /** Check if from address is set. */
    public boolean isFromSet()
    {
        return mFromSet;
    }

    /** Check if subject is set. */
    public boolean isSubjectSet()
    {
        return mSubjectSet;
    }

    /** Check if logo url is set. */
    public boolean isLogoUrlSet()
    {
        return mLogoUrlSet;
    }

    /** Check if description is set. */
    public boolean isDescriptionSet()
    {
        return mDescriptionSet;
    }

    private String mRedirectUrl;
    private String mUsername;
    private String mEmailAddress;
    private String mFrom;
    private String mSubject;
    private String mLogoUrl;
    private String mDescription;

    /**
     * All flags start false, so a new instance reports every field as unset.
     */
    private boolean mUsernameSet;
    private boolean mEmailAddressSet;
    private boolean mFromSet;
    private boolean mSubjectSet;
    private boolean mLogoUrlSet;
    private boolean mDescriptionSet;
}
