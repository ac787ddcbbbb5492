/*
 * Turns client-credentials token attributes into a form-encoded request body holding only the
 * grant_type parameter, handing the one-entry map to the inherited encode method.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing ClientCredentialsAccessTokenAttributes.
 */
public class ClientCredentialsAccessTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<ClientCredentialsAccessTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final ClientCredentialsAccessTokenAttributes clientCredentialsAccessTokenAttributes) {
        // A LinkedHashMap keeps parameters in insertion order, so iterating it yields them in the
        // order they are put.
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", clientCredentialsAccessTokenAttributes.getGrantType());

        // return
        return encode(params);
    }
}
