/*
 * Wraps a single int user id with its key constant and ROOT_KEY; an unset id reads as 0, and
 * setUserId returns this for chaining.
 */
package com.torberia.socialidapi.models.marketing.login;

public class SignInAttributes {
    // Public Class Fields
    public static final String USER_ID = "user_id";
    public static final String ROOT_KEY = "sign_in";
    // Private Class Members
    private int mUserId;

    // Public Accessors/Modifiers
    public int getUserId() {
        return mUserId;
    }

    public SignInAttributes setUserId(int aUserId) {
        this.mUserId = aUserId;
        return this;
    }
}
