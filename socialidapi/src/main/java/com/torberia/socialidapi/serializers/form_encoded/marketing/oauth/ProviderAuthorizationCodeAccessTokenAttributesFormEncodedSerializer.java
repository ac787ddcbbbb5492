/*
 * Builds the form-encoded body for exchanging a provider's authorization code: grant_type,
 * provider and authorization_code are put into an ordered map in that order and handed to the
 * inherited encode method.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.ProviderAuthorizationCodeAccessTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing ProviderAuthorizationCodeAccessTokenAttributes.
 */
public class ProviderAuthorizationCodeAccessTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<ProviderAuthorizationCodeAccessTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final ProviderAuthorizationCodeAccessTokenAttributes providerAuthorizationCodeAttributes) {
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", providerAuthorizationCodeAttributes.getGrantType());
        // All three parameters are put unconditionally; no set-check guards provider or
        // authorization_code, as other serializers do for optional fields.
        params.put("provider", providerAuthorizationCodeAttributes.getProvider());
        params.put("authorization_code", providerAuthorizationCodeAttributes.getAuthorizationCode());

        // return
        return encode(params);
    }
}
