/*
 * Builds the form-encoded body for a refresh-token request, always sending grant_type followed by
 * refresh_token, with no set checks.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;
import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class RefreshTokenAttributesBuilder extends BaseFormEncodedBuilder<RefreshTokenAttributes> {
    public RefreshTokenAttributesBuilder() {
    }

    @Override public String buildFormEncoded(RefreshTokenAttributes data) {
        // Keep a deterministic field order
        Map<String, String> values = new LinkedHashMap<String, String>();

        values.put("grant_type", data.getGrantType());
        // The refresh token read from the model is the only value besides grant_type, and it is
        // placed second in the encoded output.
        values.put("refresh_token", data.getRefreshToken());

        return encode(values);
    }
}
