/*
 * Builds the JSON for a Twitter credential, which carries two values: the access secret and the
 * access token. The object is then passed to wrapRoot under the key "twitter_credential", together
 * with includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing;

import com.torberia.socialidapi.models.marketing.TwitterCredentialAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class TwitterCredentialAttributesJsonSerializer extends BaseJsonSerializer<TwitterCredentialAttributes> {

    @Override
    public JSONObject buildJson(TwitterCredentialAttributes object, boolean includeRoots) {
        // Both values are needed, and either one is dropped from the output if its getter returns
        // null.
        JSONObject data = new JSONObject()
                .put("access_secret", object.getAccessSecret())
                .put("access_token", object.getAccessToken());
        return wrapRoot(data, "twitter_credential", includeRoots);
    }

}
