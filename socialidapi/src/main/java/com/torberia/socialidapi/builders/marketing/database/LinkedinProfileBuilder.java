/*
 * Turns the JSON object for one LinkedIn account into a LinkedinProfile from id, picture_url and
 * profile_url. Unlike the other provider builders, it reads no username.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.LinkedinProfile;

import org.json.JSONObject;

public class LinkedinProfileBuilder extends BaseModelBuilder<LinkedinProfile> {

    @Override
    public LinkedinProfile buildModel(JSONObject json) {
        return (LinkedinProfile) new LinkedinProfile()
                .setId(optString(json, "id"))
                .setPictureUrl(optString(json, "picture_url"))
                .setProfileUrl(optString(json, "profile_url"));
    }

}
