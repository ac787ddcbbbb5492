/*
 * Turns the JSON object for one Twitter account into a TwitterProfile by copying its id,
 * picture_url, profile_url and username strings. PersonProfileProvidersBuilder calls it for the
 * twitter key.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.TwitterProfile;

import org.json.JSONObject;

public class TwitterProfileBuilder extends BaseModelBuilder<TwitterProfile> {

    @Override
    public TwitterProfile buildModel(JSONObject json) {
        return new TwitterProfile()
                .setId(optString(json, "id"))
                .setPictureUrl(optString(json, "picture_url"))
                .setProfileUrl(optString(json, "profile_url"))
                .setUsername(optString(json, "username"));
    }

}
