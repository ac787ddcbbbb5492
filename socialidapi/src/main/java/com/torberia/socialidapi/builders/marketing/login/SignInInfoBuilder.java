/*
 * Builds a SignInInfo from a sign-in JSONObject in two stages. The flat id, token, name, contact
 * and connection fields are read first. The nested credential and profile objects are then parsed
 * by CredentialBuilder and PersonProfileBuilder when they are present.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.builders.marketing.CredentialBuilder;
import com.torberia.socialidapi.builders.marketing.database.PersonProfileBuilder;
import com.torberia.socialidapi.models.marketing.login.SignInInfo;

import org.json.JSONObject;

public class SignInInfoBuilder extends BaseModelBuilder<SignInInfo> {
    public SignInInfoBuilder() {
    }

    /**
     * Both numeric ids use optInt, so a missing id or user_id reads as 0 instead of throwing.
     */
    @Override public SignInInfo buildModel(JSONObject j) {
        SignInInfo i = new SignInInfo()
            .setId(j.optInt("id"))
            .setUserId(j.optInt("user_id"))
            .setUserToken(optString(j, "user_token"))
            .setName(optString(j, "name"))
            .setLocation(optString(j, "location"))
            .setEmail(optString(j, "email"))
            .setPictureUrl(optString(j, "picture_url"))
            .setConnection(optString(j, "connection"))
            .setConnectionId(optString(j, "connection_id"));

        // optJSONObject yields null when the key is missing or holds a non-object value, so the
        // credential is left unset instead of failing the whole parse.
        JSONObject jCredential = j.optJSONObject("credential");
        if(jCredential != null) {
            i.setCredential(new CredentialBuilder()
                .buildModel(jCredential));
        }

        // Same null check as the credential; a fresh PersonProfileBuilder is created on each call.
        JSONObject jProfile = j.optJSONObject("profile");
        if(jProfile != null) {
            i.setProfile(new PersonProfileBuilder()
                .buildModel(jProfile));
        }

        return i;
    }
}
