/*
 * Collects the inputs of a password grant: a fixed grant type, a username or email address, and a
 * password, each with a chained setter.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class PasswordAccessTokenAttributes extends UserAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";
    public static final String USERNAME = "username";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String PASSWORD = "password";

    private static final String sGrantType = "password";

    private String mUsername;
    private String mEmailAddress;
    private String mPassword;
    // Each flag turns true on any call to its setter, even with null, and is never cleared, so it
    // records that the caller chose that identifier rather than what it holds.
    private boolean mUsernameSet, mEmailAddressSet;

    // Static and shared by every instance; no setter can change it.
    public String getGrantType() {
        return sGrantType;
    }

    public String getUsername() {
        return mUsername;
    }

    public PasswordAccessTokenAttributes setUsername(String username) {
        mUsernameSet = true;
        mUsername = username;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public PasswordAccessTokenAttributes setEmailAddress(String emailAddress) {
        mEmailAddressSet = true;
        mEmailAddress = emailAddress;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public PasswordAccessTokenAttributes setPassword(String password) {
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
