/*
 * Carries a refresh token for the fixed "refresh_token" grant. The grant type is static and
 * shared, while the token is set per instance through a chained setter.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class RefreshTokenAttributes extends UserAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";
    public static final String REFRESH_TOKEN = "refresh_token";

    private static final String sGrantType = "refresh_token";

    private String mRefreshToken;

    public String getGrantType() {
        return sGrantType;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public RefreshTokenAttributes setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
        return this;
    }

}
