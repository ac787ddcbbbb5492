package com.torberia.socialidapi.api.authorization;

/**
 * Used to construct an LoginAppOAuthTokenAuthorizationStrategy by providing the necessary Login App
 * Token.
 */
public class LoginAppOAuthTokenAuthorization {
    /**
     * The strategy rejects a null or empty token.
     */
    private String mLoginAppToken;

    // Constructors

    public LoginAppOAuthTokenAuthorization() { }

    public LoginAppOAuthTokenAuthorization(String loginAppToken) {
        this();
        mLoginAppToken = loginAppToken;
    }

    // Accessors

    public String getLoginAppToken() { return mLoginAppToken; }

    /**
     * Returns this so calls can be chained.
     */
    public LoginAppOAuthTokenAuthorization setLoginAppToken(String loginAppToken) {
        this.mLoginAppToken = loginAppToken;
        return this;
    }
}
