/*
 * Builds the JSON for a Google+ credential from its access token alone. The object is then passed
 * to wrapRoot under the key "gplus_credential", together with includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing;

import com.torberia.socialidapi.models.marketing.GplusCredentialAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class GplusCredentialAttributesJsonSerializer extends BaseJsonSerializer<GplusCredentialAttributes> {

    @Override
    public JSONObject buildJson(GplusCredentialAttributes object, boolean includeRoots) {
        // If the token is null, the key is left out, because org.json's put removes a key whose
        // value is null.
        JSONObject data = new JSONObject()
                .put("access_token", object.getAccessToken());
        return wrapRoot(data, "gplus_credential", includeRoots);
    }

}
