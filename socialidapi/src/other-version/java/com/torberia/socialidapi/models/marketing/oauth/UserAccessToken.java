/*
 * AccessToken that also holds a refresh token. Its own setter returns UserAccessToken, while the
 * inherited setters return the base type.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class UserAccessToken extends AccessToken {
    private String mRefreshToken;

    public UserAccessToken() {
        super();
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public UserAccessToken setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;

        return this;
    }
}
