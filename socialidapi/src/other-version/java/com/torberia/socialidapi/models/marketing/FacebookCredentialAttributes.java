/*
 * Holds only the Facebook access token to send as credential attributes; the setter returns this
 * for chaining.
 */
package com.torberia.socialidapi.models.marketing;

public class FacebookCredentialAttributes {
    private String mAccessToken;

    public String getAccessToken() { return mAccessToken; }

    public FacebookCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }
}
