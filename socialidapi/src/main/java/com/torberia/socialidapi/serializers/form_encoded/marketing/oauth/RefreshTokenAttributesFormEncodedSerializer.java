/*
 * Builds the form-encoded body for a refresh grant: grant_type then refresh_token, put into an
 * ordered map and passed to the inherited encode method.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing RefreshTokenAttributes.
 */
public class RefreshTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<RefreshTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final RefreshTokenAttributes refreshTokenAttributes) {
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", refreshTokenAttributes.getGrantType());
        // Both values are put without any set-check, so whatever the getters return is passed
        // through to encoding.
        params.put("refresh_token", refreshTokenAttributes.getRefreshToken());

        // return
        return encode(params);
    }
}
