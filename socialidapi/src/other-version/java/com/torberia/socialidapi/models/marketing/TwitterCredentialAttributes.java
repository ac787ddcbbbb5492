/*
 * Carries only the Twitter access token and access secret to send as credential attributes,
 * without the ID and screen name that TwitterCredential also holds; both setters chain.
 */
package com.torberia.socialidapi.models.marketing;

public class TwitterCredentialAttributes {
    private String mAccessToken;
    private String mAccessSecret;

    public String getAccessToken() { return mAccessToken; }

    public TwitterCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getAccessSecret() { return mAccessSecret; }

    public TwitterCredentialAttributes setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }
}
