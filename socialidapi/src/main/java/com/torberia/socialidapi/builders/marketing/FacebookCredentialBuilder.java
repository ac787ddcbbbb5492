/*
 * Reads a Facebook credential from JSON, taking the access token and the Facebook id.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.FacebookCredential;

import org.json.JSONObject;

public class FacebookCredentialBuilder extends BaseModelBuilder<FacebookCredential> {

    @Override
    public FacebookCredential buildModel(JSONObject jsonObject) {
        // Each setter returns the credential, which lets the calls chain. Missing or "null" keys
        // become empty strings.
        return new FacebookCredential()
            .setAccessToken(optString(jsonObject, "access_token"))
            .setFacebookId(optString(jsonObject, "facebook_id"));
    }

}
