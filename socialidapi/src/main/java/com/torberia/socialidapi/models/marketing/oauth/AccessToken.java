/*
 * Holds the common fields of an issued token (token string, expiry value and token type) with
 * chained setters. Being abstract, it is only created through a subclass such as UserAccessToken.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public abstract class AccessToken {

    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    public static final String TOKEN_TYPE = "token_type";

    private String mAccessToken;
    private long mExpiresIn;
    private String mTokenType;

    public String getAccessToken() {
        return mAccessToken;
    }

    // Each setter returns this typed as AccessToken, so on a UserAccessToken, setRefreshToken must
    // come first or needs a cast after this call.
    public AccessToken setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public long getExpiresIn() {
        return mExpiresIn;
    }

    public AccessToken setExpiresIn(long expiresIn) {
        mExpiresIn = expiresIn;
        return this;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public AccessToken setTokenType(String tokenType) {
        mTokenType = tokenType;
        return this;
    }

}
