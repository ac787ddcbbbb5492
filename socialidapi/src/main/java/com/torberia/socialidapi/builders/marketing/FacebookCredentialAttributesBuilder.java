/*
 * Builds the JSON for a Facebook credential with a single "access_token" key, wrapped under
 * "facebook_credential" when a root is requested.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;

import org.json.JSONObject;

public class FacebookCredentialAttributesBuilder extends BaseJsonBuilder<FacebookCredentialAttributes> {

    @Override
    public JSONObject buildJson(FacebookCredentialAttributes facebookCredentialAttributes, boolean includeRoot) {
        // org.json's put removes the key when the value is null, so a null token leaves the object
        // empty.
        JSONObject jsonObject = new JSONObject().put("access_token", facebookCredentialAttributes.getAccessToken());

        return wrapRoot(jsonObject, "facebook_credential", includeRoot);
    }

}
