/*
 * Builds the form-encoded body for a token request made with a provider's credentials. grant_type,
 * provider and access_token are always sent, followed by access_secret when it is set.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;
import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProviderCredentialsAccessTokenAttributesBuilder extends BaseFormEncodedBuilder<ProviderCredentialsAccessTokenAttributes> {
    public ProviderCredentialsAccessTokenAttributesBuilder() {
    }

    @Override public String buildFormEncoded(ProviderCredentialsAccessTokenAttributes data) {
        // Keep a deterministic field order
        Map<String, String> values = new LinkedHashMap<String, String>();

        values.put("grant_type", data.getGrantType());

        values.put("provider", data.getProvider());
        values.put("access_token", data.getAccessToken());

        // access_secret is the only conditional field in this body. When the model has none, the
        // parameter is left out entirely rather than sent with a default value.
        if(data.isAccessSecretSet()) {
            values.put("access_secret", data.getAccessSecret());
        }

        return encode(values);
    }
}
