package com.torberia.socialidapi.api.authorization;

/**
 * Used to construct an LoginUserOAuthTokenAuthorizationStrategy by providing the necessary Login User
 * Token.
 */
public class LoginUserOAuthTokenAuthorization {
    /**
     * The strategy rejects a null or empty token.
     */
    private String mLoginUserToken;

    // Constructors

    public LoginUserOAuthTokenAuthorization() { }

    public LoginUserOAuthTokenAuthorization(String loginUserToken) {
        this();
        mLoginUserToken = loginUserToken;
    }

    // Accessors

    public String getLoginUserToken() { return mLoginUserToken; }

    /**
     * Returns this so calls can be chained.
     */
    public LoginUserOAuthTokenAuthorization setLoginUserToken(String loginUserToken) {
        this.mLoginUserToken = loginUserToken;
        return this;
    }
}
