/*
 * Collects the password grant's credentials through chainable setters. The username and the email
 * address each have a flag that records whether its setter was called, so an explicitly set null
 * can be told apart from a value never set. The password has no such flag.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class PasswordAccessTokenAttributes {
    private static final String sGrantType = "password";

    private String mUsername;
    private String mEmailAddress;
    private String mPassword;
    private boolean mUsernameSet;
    private boolean mEmailAddressSet;

    /**
     * Assigns the defaults the fields would hold anyway; mEmailAddress is left to its implicit
     * null.
     */
    public PasswordAccessTokenAttributes() {
        mUsername  = null;
        mPassword  = null;
        mUsernameSet     = false;
        mEmailAddressSet = false;
    }

    public String getGrantType() {
        return sGrantType;
    }

    public String getUsername() {
        return mUsername;
    }

    public PasswordAccessTokenAttributes setUsername(final String username) {
        mUsernameSet = true;
        mUsername = username;

        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public PasswordAccessTokenAttributes setEmailAddress(final String emailAddress) {
        mEmailAddressSet = true;
        mEmailAddress = emailAddress;

        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public PasswordAccessTokenAttributes setPassword(final String password) {
        mPassword = password;

        return this;
    }

    public boolean isUsernameSet() {
        return mUsernameSet;
    }

    public boolean isEmailAddressSet() {
        return mEmailAddressSet;
    }
}
