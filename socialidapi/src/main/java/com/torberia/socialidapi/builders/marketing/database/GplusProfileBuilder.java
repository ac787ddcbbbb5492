/*
 * Turns the JSON object for one Google+ account into a GplusProfile by copying its id,
 * picture_url, profile_url and username strings. PersonProfileProvidersBuilder calls it for the
 * gplus key.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.GplusProfile;

import org.json.JSONObject;

public class GplusProfileBuilder extends BaseModelBuilder<GplusProfile> {

    @Override
    public GplusProfile buildModel(JSONObject json) {
        return (GplusProfile) new GplusProfile()
                .setId(optString(json, "id"))
                .setPictureUrl(optString(json, "picture_url"))
                .setProfileUrl(optString(json, "profile_url"))
                .setUsername(optString(json, "username"));
    }

}
