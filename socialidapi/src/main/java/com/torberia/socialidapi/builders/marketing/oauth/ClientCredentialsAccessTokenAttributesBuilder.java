/*
 * Builds the form-encoded body for a client-credentials token request. The body carries only
 * grant_type, taken from the attributes and passed to encode.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClientCredentialsAccessTokenAttributesBuilder extends BaseFormEncodedBuilder<ClientCredentialsAccessTokenAttributes> {
    public ClientCredentialsAccessTokenAttributesBuilder() {
    }

    @Override public String buildFormEncoded(ClientCredentialsAccessTokenAttributes data) {
        // Keep a deterministic field order
        Map<String, String> values = new LinkedHashMap<String, String>();

        // grant_type is put without a set check, so whatever getGrantType returns is handed to
        // encode.
        values.put("grant_type", data.getGrantType());

        return encode(values);
    }
}
