package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.login.SignInAttributes;

import org.json.JSONObject;

public class SignInAttributesBuilder extends BaseJsonBuilder<SignInAttributes> {
    public SignInAttributesBuilder() {
    }

    /**
     * Serializes only user_id under the "sign_in" root name. includeRoot is passed through to wrapRoot
     * unchanged.
     */
    @Override public JSONObject buildJson(SignInAttributes data, boolean includeRoot) {
        JSONObject j = new JSONObject()
            .put("user_id", data.getUserId());

        return wrapRoot(j, "sign_in", includeRoot);
    }
}
