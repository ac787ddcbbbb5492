/*
 * Carries the result of a sign-in: a numeric user id plus connection id, connection and login
 * token strings, each with a matching key constant; the setters return this for chaining.
 */
package com.torberia.socialidapi.models.marketing.login;

public class SignIn {
    // Public Class Fields
    public static final String USER_ID = "user_id";
    public static final String CONNECTION_ID = "connection_id";
    public static final String CONNECTION = "connection";
    public static final String LOGIN_TOKEN = "login_token";
    // Private Class Members
    private int mUserId;
    private String mConnectionId;
    private String mConnection;
    private String mLoginToken;

    // Public Accessors/Modifiers
    public int getUserId() {
        // Returns 0 when setUserId was never called, since int fields default to zero and no unset
        // flag is kept.
        return mUserId;
    }

    public SignIn setUserId(int aUserId) {
        this.mUserId = aUserId;
        return this;
    }

    public String getConnectionId() {
        return mConnectionId;
    }

    /**
     * The connection id is held as a String, while the user id is an int.
     */
    public SignIn setConnectionId(String aConnectionId) {
        this.mConnectionId = aConnectionId;
        return this;
    }

    public String getConnection() {
        return mConnection;
    }

    public SignIn setConnection(String aConnection) {
        this.mConnection = aConnection;
        return this;
    }

    public String getLoginToken() {
        return mLoginToken;
    }

    public SignIn setLoginToken(String aLoginToken) {
        this.mLoginToken = aLoginToken;
        return this;
    }
}
