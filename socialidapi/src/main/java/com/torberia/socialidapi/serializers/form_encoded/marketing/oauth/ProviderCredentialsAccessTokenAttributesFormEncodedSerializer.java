/*
 * Builds the form-encoded body for a provider-credentials grant from grant_type, provider and
 * access_token, plus access_secret when the attributes report it as set; the ordered map goes to
 * the inherited encode method.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing ProviderCredentialsAccessTokenAttributes.
 */
public class ProviderCredentialsAccessTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<ProviderCredentialsAccessTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final ProviderCredentialsAccessTokenAttributes providerCredentialsAccessTokenAttributes) {
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", providerCredentialsAccessTokenAttributes.getGrantType());
        params.put("provider", providerCredentialsAccessTokenAttributes.getProvider());
        params.put("access_token", providerCredentialsAccessTokenAttributes.getAccessToken());
        // access_secret is the only optional field here, so a request without it lists three
        // parameters and one with it lists four, with access_secret after access_token.
        if (providerCredentialsAccessTokenAttributes.isAccessSecretSet()) {
            params.put("access_secret", providerCredentialsAccessTokenAttributes.getAccessSecret());
        }

        // return
        return encode(params);
    }
}
