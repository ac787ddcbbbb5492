/*
 * Carries only the LinkedIn access token and access secret to send as credential attributes,
 * without the ID and profile URL that LinkedinCredential also holds; both setters chain.
 */
package com.torberia.socialidapi.models.marketing;

public class LinkedinCredentialAttributes {
    private String mAccessToken;
    private String mAccessSecret;

    public String getAccessToken() { return mAccessToken; }

    public LinkedinCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getAccessSecret() { return mAccessSecret; }

    public LinkedinCredentialAttributes setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }
}
