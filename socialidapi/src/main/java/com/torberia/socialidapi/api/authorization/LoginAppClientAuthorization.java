/*
 * Holds the Login App id and client secret that LoginAppClientAuthorizationStrategy checks before
 * it builds an authorized SocialIdApi. The setters return this so that calls can be chained.
 */
package com.torberia.socialidapi.api.authorization;

/**
 * Used to construct an LoginAppClientAuthorizationStrategy by providing the necessary Login App Id and
 * Login App Client Secret.
 */
public class LoginAppClientAuthorization {
    /**
     * The no-argument constructor leaves this at 0, and the strategy treats 0 as a missing id.
     */
    private int mLoginAppId;
    private String mLoginAppClientSecret;

    // Constructors

    public LoginAppClientAuthorization() { }

    public LoginAppClientAuthorization(int loginAppId) {
        this();
        mLoginAppId = loginAppId;
    }

    public LoginAppClientAuthorization(int loginAppId, String loginAppClientSecret) {
        this(loginAppId);
        mLoginAppClientSecret = loginAppClientSecret;
    }

    // Accessors

    public int getLoginAppId() { return mLoginAppId; }

    public LoginAppClientAuthorization setLoginAppId(int loginAppId) {
        this.mLoginAppId = loginAppId;
        return this;
    }

    public String getLoginAppClientSecret() { return mLoginAppClientSecret; }

    /**
     * Writes the client secret field, the same value that getLoginAppClientSecret returns, and
     * returns this for chaining.
     */
    public LoginAppClientAuthorization setLoginAppSecret(String loginAppClientSecret) {
        this.mLoginAppClientSecret = loginAppClientSecret;
        return this;
    }
}
