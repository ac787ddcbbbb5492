/*
 * Reads a LinkedIn credential from JSON, taking the secret, token, LinkedIn id and public profile
 * URL.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.LinkedinCredential;

import org.json.JSONObject;

public class LinkedinCredentialBuilder extends BaseModelBuilder<LinkedinCredential> {

    @Override
    public LinkedinCredential buildModel(JSONObject jsonObject) {
        // Each value is read through optString, so a missing or "null" key becomes an empty
        // string.
        return new LinkedinCredential()
            .setAccessSecret(optString(jsonObject, "access_secret"))
            .setAccessToken(optString(jsonObject, "access_token"))
            .setLinkedinId(optString(jsonObject, "linkedin_id"))
            .setPublicProfileUrl(optString(jsonObject, "public_profile_url"));
    }

}
