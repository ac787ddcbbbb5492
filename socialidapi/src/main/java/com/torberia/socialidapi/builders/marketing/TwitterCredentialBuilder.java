/*
 * Reads a Twitter credential from JSON, taking the secret, token, screen name and Twitter id.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.TwitterCredential;

import org.json.JSONObject;

public class TwitterCredentialBuilder extends BaseModelBuilder<TwitterCredential> {

    @Override
    public TwitterCredential buildModel(JSONObject jsonObject) {
        // Each field falls back to an empty string when its key is missing or holds "null".
        return new TwitterCredential()
            .setAccessSecret(optString(jsonObject, "access_secret"))
            .setAccessToken(optString(jsonObject, "access_token"))
            .setScreenName(optString(jsonObject, "screen_name"))
            .setTwitterId(optString(jsonObject, "twitter_id"));
    }

}
