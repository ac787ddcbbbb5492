/*
 * Base token model whose setters return this typed as AccessToken. After one inherited setter in a
 * chain, a subclass's own setters are no longer reachable without a cast.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public abstract class AccessToken {
    private String mAccessToken;
    /**
     * Stays 0 until setExpiresIn is called.
     */
    private long mExpiresIn;
    private String mTokenType;

    public String getAccessToken() {
        return mAccessToken;
    }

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
