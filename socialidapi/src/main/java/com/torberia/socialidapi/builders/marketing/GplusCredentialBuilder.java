/*
 * Reads a Google+ credential from JSON, taking the access token and the gplus id.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.GplusCredential;

import org.json.JSONObject;

public class GplusCredentialBuilder extends BaseModelBuilder<GplusCredential> {

    @Override
    public GplusCredential buildModel(JSONObject jsonObject) {
        // A missing or "null" key becomes an empty string.
        return new GplusCredential()
                .setAccessToken(optString(jsonObject, "access_token"))
                .setGplusId(optString(jsonObject, "gplus_id"));
    }

}
