/*
 * Builds the JSON for a LinkedIn credential from its access secret and access token, wrapped under
 * "linkedin_credential" when a root is requested.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.LinkedinCredentialAttributes;

import org.json.JSONObject;

public class LinkedinCredentialAttributesBuilder extends BaseJsonBuilder<LinkedinCredentialAttributes> {

    @Override
    public JSONObject buildJson(LinkedinCredentialAttributes linkedinCredentialAttributes, boolean includeRoot) {
        // If either getter returns null, its key is left out, because org.json's put removes null
        // values.
        JSONObject jsonObject = new JSONObject()
            .put("access_secret", linkedinCredentialAttributes.getAccessSecret())
            .put("access_token", linkedinCredentialAttributes.getAccessToken());

        return wrapRoot(jsonObject, "linkedin_credential", includeRoot);
    }

}
