/*
 * Collects username, email address and password values, each with a key constant, plus ROOT_KEY.
 * Each setter returns this and also sets its ...Set flag, so callers can tell which fields were
 * supplied even when a value is null.
 */
package com.torberia.socialidapi.models.marketing.login;

public class UserAttributes {
    // Public Class Fields
    public static final String USERNAME = "username";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String PASSWORD = "password";
    public static final String ROOT_KEY = "user";
    // Private Class Members
    private String mUsername;
    private String mEmailAddress;
    private String mPassword;
    /**
     * The flags start false and are never cleared; for example setPassword(null) makes
     * isPasswordSet() true while getPassword() stays null.
     */
    private boolean mUsernameSet;
    private boolean mEmailAddressSet;
    private boolean mPasswordSet;

    // Public Accessors/Modifiers
    public String getUsername() {
        return mUsername;
    }

    public UserAttributes setUsername(String aUsername) {
        this.mUsernameSet = true;
        this.mUsername = aUsername;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public UserAttributes setEmailAddress(String aEmailAddress) {
        this.mEmailAddressSet = true;
        this.mEmailAddress = aEmailAddress;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * The password is kept in a plain String field, exactly as given.
     */
    public UserAttributes setPassword(String aPassword) {
        this.mPasswordSet = true;
        this.mPassword = aPassword;
        return this;
    }

    public boolean isUsernameSet() {
        return mUsernameSet;
    }

    public boolean isEmailAddressSet() {
        return mEmailAddressSet;
    }

    public boolean isPasswordSet() {
        return mPasswordSet;
    }
}
