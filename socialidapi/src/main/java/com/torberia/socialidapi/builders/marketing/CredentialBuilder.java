/*
 * Reads the type field of a credential object and hands the whole object to the builder for that
 * provider.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.Credential;

import org.json.JSONObject;

import java.util.Locale;

public class CredentialBuilder extends BaseModelBuilder<Credential> {
    public Credential buildModel(JSONObject jsonObject) {
        // Locale.US keeps upper-casing independent of the default locale, so "linkedin" becomes
        // LINKEDIN; valueOf throws IllegalArgumentException for a type with no matching constant.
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
        return null;
    }
}
