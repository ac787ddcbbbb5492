/*
 * Chooses the builder for a credential from its "type" field.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.Credential;

import org.json.JSONObject;

import java.util.Locale;

public class CredentialBuilder extends BaseModelBuilder<Credential> {

    @Override
    public Credential buildModel(JSONObject jsonObject) {
        // Upper-casing with Locale.US turns "facebook" into FACEBOOK in every locale. An empty or
        // unknown type makes valueOf throw IllegalArgumentException.
        String type = optString(jsonObject, "type").toUpperCase(Locale.US);

        switch (Credential.CredentialType.valueOf(type)) {
            case FACEBOOK:
                return new FacebookCredentialBuilder().buildModel(jsonObject);
            case LINKEDIN:
                return new LinkedinCredentialBuilder().buildModel(jsonObject);
            case TWITTER:
                return new TwitterCredentialBuilder().buildModel(jsonObject);
            case GPLUS:
                return new GplusCredentialBuilder().buildModel(jsonObject);
        }

        // Reached only for a CredentialType constant that has no case above.
        return null;
    }

}
