/*
 * Turns the JSON object for one Facebook account into a FacebookProfile by copying its id,
 * picture_url, profile_url and username strings. PersonProfileProvidersBuilder calls it for the
 * facebook key.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.FacebookProfile;

import org.json.JSONObject;

public class FacebookProfileBuilder extends BaseModelBuilder<FacebookProfile> {

    @Override
    public FacebookProfile buildModel(JSONObject json) {
        return (FacebookProfile) new FacebookProfile()
                .setId(optString(json, "id"))
                .setPictureUrl(optString(json, "picture_url"))
                .setProfileUrl(optString(json, "profile_url"))
                .setUsername(optString(json, "username"));
    }

}
