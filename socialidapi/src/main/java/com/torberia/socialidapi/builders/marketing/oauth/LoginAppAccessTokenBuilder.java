/*
 * Reads an access-token response into a LoginAppAccessToken, taking access_token and token_type as
 * strings and expires_in as a long.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;

import org.json.JSONObject;

public class LoginAppAccessTokenBuilder extends BaseModelBuilder<LoginAppAccessToken> {
    public LoginAppAccessTokenBuilder() {
    }

    @Override public LoginAppAccessToken buildModel(JSONObject j) {
        // optLong yields 0 when expires_in is missing or not numeric.
        return (LoginAppAccessToken) new LoginAppAccessToken()
            .setAccessToken(optString(j, "access_token"))
            .setExpiresIn(j.optLong("expires_in"))
            .setTokenType(optString(j, "token_type"));
    }
}
