/*
 * Maps a social app JSONObject into a SocialApp model: type, name, token and secret go through
 * optString, and scope_permissions becomes a set through optStringSet. Every value is read with an
 * opt helper, so no key is required.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.login.SocialApp;

import org.json.JSONObject;

public class SocialAppBuilder extends BaseModelBuilder<SocialApp> {
    public SocialAppBuilder() {
    }

    @Override public SocialApp buildModel(JSONObject j) {
        return new SocialApp()
            .setType(optString(j, "type"))
            .setName(optString(j, "name"))
            .setToken(optString(j, "token"))
            .setSecret(optString(j, "secret"))
            .setScopePermissions(optStringSet(j, "scope_permissions"));
    }
}
