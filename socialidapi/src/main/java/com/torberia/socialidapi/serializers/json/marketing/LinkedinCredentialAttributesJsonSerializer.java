/*
 * Builds the JSON for a LinkedIn credential from its access token alone. The object is then passed
 * to wrapRoot under the key "linkedin_credential", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing;

import com.torberia.socialidapi.models.marketing.LinkedinCredentialAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class LinkedinCredentialAttributesJsonSerializer extends BaseJsonSerializer<LinkedinCredentialAttributes> {

    @Override
    public JSONObject buildJson(LinkedinCredentialAttributes object, boolean includeRoots) {
        // If the token is null, the key is left out, because org.json's put removes a key whose
        // value is null.
        JSONObject data = new JSONObject()
                .put("access_token", object.getAccessToken());
        return wrapRoot(data, "linkedin_credential", includeRoots);
    }

}
