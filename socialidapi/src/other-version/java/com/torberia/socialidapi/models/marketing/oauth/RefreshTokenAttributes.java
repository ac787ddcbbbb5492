/*
 * Attributes for the refresh_token grant: the fixed grant-type string plus the refresh token, set
 * through a setter that returns this for chaining.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class RefreshTokenAttributes {
    private final static String sGrantType = "refresh_token";

    private String mRefreshToken;

    public RefreshTokenAttributes() { }

    public String getGrantType() {
        return sGrantType;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public RefreshTokenAttributes setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;

        return this;
    }
}
