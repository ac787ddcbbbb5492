/*
 * Reads a sign-in response JSONObject into a SignIn model, copying user_id as an int and
 * connection_id, connection and login_token as strings through optString.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.login.SignIn;

import org.json.JSONObject;

public class SignInBuilder extends BaseModelBuilder<SignIn> {
    public SignInBuilder() {
    }

    /**
     * optInt turns a missing or non-numeric user_id into 0, so a 0 id cannot be told apart from an
     * absent one.
     */
    @Override public SignIn buildModel(JSONObject j) {
        return new SignIn()
            .setUserId(j.optInt("user_id"))
            .setConnectionId(optString(j, "connection_id"))
            .setConnection(optString(j, "connection"))
            .setLoginToken(optString(j, "login_token"));
    }
}
