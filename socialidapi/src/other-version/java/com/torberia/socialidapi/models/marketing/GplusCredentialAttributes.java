/*
 * Holds only the Gplus access token to send as credential attributes; the setter returns this for
 * chaining.
 */
package com.torberia.socialidapi.models.marketing;

public class GplusCredentialAttributes {
    private String mAccessToken;

    public String getAccessToken() { return mAccessToken; }

    public GplusCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }
}
