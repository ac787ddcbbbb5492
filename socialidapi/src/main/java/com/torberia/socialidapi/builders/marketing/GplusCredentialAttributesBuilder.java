/*
 * Builds the JSON for a Google+ credential with a single "access_token" key, wrapped under
 * "gplus_credential" when a root is requested.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.GplusCredentialAttributes;

import org.json.JSONObject;

public class GplusCredentialAttributesBuilder extends BaseJsonBuilder<GplusCredentialAttributes> {

    @Override
    public JSONObject buildJson(GplusCredentialAttributes gplusCredentialAttributes, boolean includeRoot) {
        // A null token leaves the key out, because org.json's put removes null values.
        JSONObject jsonObject = new JSONObject().put("access_token", gplusCredentialAttributes.getAccessToken());

        return wrapRoot(jsonObject, "gplus_credential", includeRoot);
    }

}
