/*
 * Copies a credential object's access_token and linkedin_id values onto a new LinkedinCredential
 * through the inherited optString helper.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.LinkedinCredential;

import org.json.JSONObject;

public class LinkedinCredentialBuilder extends BaseModelBuilder<LinkedinCredential> {
    public LinkedinCredential buildModel(JSONObject jsonObject) {
        return new LinkedinCredential()
                .setAccessToken(optString(jsonObject, "access_token"))
                .setLinkedinId(optString(jsonObject, "linkedin_id"));
    }
}
