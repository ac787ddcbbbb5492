/*
 * Holds one email string beside two key constants, EMAIL and ROOT_KEY; setEmail returns this so
 * calls chain, and it accepts any value, null included, without checks.
 */
package com.torberia.socialidapi.models.marketing.login;

public class ConnectionAttributes {
    // Public Class Fields
    public static final String EMAIL = "email";
    public static final String ROOT_KEY = "connection";
    // Private Class Members
    private String mEmail;

    // Public Accessors/Modifiers
    public String getEmail() {
        return mEmail;
    }

    public ConnectionAttributes setEmail(String aEmail) {
        this.mEmail = aEmail;
        return this;
    }
}
