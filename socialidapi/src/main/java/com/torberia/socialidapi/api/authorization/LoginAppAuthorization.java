/*
 * Holds the Login App id and secret that LoginAppAuthorizationStrategy reads when it builds an
 * authorized SocialIdApi. The fields stay mutable, and each setter returns this so that several
 * values can be set in one chained expression.
 */
package com.torberia.socialidapi.api.authorization;

/**
 * Used to construct an LoginAppAuthorizationStrategy by providing the necessary Login App Id and
 * Login App Secret.
 */
public class LoginAppAuthorization {
    /**
     * Zero is the int default, and the strategy treats it as unset, so an id of 0 is rejected at
     * verify time.
     */
    private int mLoginAppId;
    private String mLoginAppSecret;

    // Constructors

    public LoginAppAuthorization() { }

    public LoginAppAuthorization(int loginAppId) {
        this();
        mLoginAppId = loginAppId;
    }

    public LoginAppAuthorization(int loginAppId, String loginAppSecret) {
        this(loginAppId);
        mLoginAppSecret = loginAppSecret;
    }

    // Accessors

    public int getLoginAppId() { return mLoginAppId; }

    public LoginAppAuthorization setLoginAppId(int loginAppId) {
        this.mLoginAppId = loginAppId;
        return this;
    }

    public String getLoginAppSecret() { return mLoginAppSecret; }

    public LoginAppAuthorization setLoginAppSecret(String loginAppSecret) {
        this.mLoginAppSecret = loginAppSecret;
        return this;
    }

}
