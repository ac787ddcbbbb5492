/*
 * Reads a user access-token response into a UserAccessToken. It takes refresh_token plus the
 * access_token, expires_in and token_type fields that LoginAppAccessTokenBuilder also reads, and a
 * missing expires_in becomes 0.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;

import org.json.JSONObject;

public class UserAccessTokenBuilder extends BaseModelBuilder<UserAccessToken> {
    public UserAccessTokenBuilder() {
    }

    @Override public UserAccessToken buildModel(JSONObject j) {
        return (UserAccessToken) new UserAccessToken()
            .setRefreshToken(optString(j, "refresh_token"))
            .setAccessToken(optString(j, "access_token"))
            .setExpiresIn(j.optLong("expires_in"))
            .setTokenType(optString(j, "token_type"));
    }
}
