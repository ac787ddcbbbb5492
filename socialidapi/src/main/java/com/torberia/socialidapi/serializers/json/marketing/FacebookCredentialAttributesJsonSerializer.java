/*
 * Builds the JSON for a Facebook credential from its access token alone. The object is then passed
 * to wrapRoot under the key "facebook_credential", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing;

import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class FacebookCredentialAttributesJsonSerializer extends BaseJsonSerializer<FacebookCredentialAttributes> {

    @Override
    public JSONObject buildJson(FacebookCredentialAttributes object, boolean includeRoots) {
        // If the token is null, the key is left out, because org.json's put removes a key whose
        // value is null.
        JSONObject data = new JSONObject()
                .put("access_token", object.getAccessToken());
        return wrapRoot(data, "facebook_credential", includeRoots);
    }

}
