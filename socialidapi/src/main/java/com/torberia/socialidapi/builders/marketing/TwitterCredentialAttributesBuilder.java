/*
 * Builds the JSON for a Twitter credential from its access secret and access token, wrapped under
 * "twitter_credential" when a root is requested.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.TwitterCredentialAttributes;

import org.json.JSONObject;

public class TwitterCredentialAttributesBuilder extends BaseJsonBuilder<TwitterCredentialAttributes> {

    @Override
    public JSONObject buildJson(TwitterCredentialAttributes twitterCredentialAttributes, boolean includeRoot) {
        // If either getter returns null, its key is left out, because org.json's put removes null
        // values.
        JSONObject jsonObject = new JSONObject()
            .put("access_secret", twitterCredentialAttributes.getAccessSecret())
            .put("access_token", twitterCredentialAttributes.getAccessToken());

        return wrapRoot(jsonObject, "twitter_credential", includeRoot);
    }

}
