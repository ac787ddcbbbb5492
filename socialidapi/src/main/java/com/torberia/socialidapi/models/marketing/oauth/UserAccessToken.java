/*
 * Adds a refresh token to the fields of the abstract AccessToken, giving a token class that can be
 * instantiated.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class UserAccessToken extends AccessToken {

    public static final String REFRESH_TOKEN = "refresh_token";

    private String mRefreshToken;

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public UserAccessToken setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
        return this;
    }

}
