/*
 * Builds the form-encoded body for a user-id grant from grant_type and user_id, put in that order
 * into an insertion-ordered map that the inherited encode method turns into the request string.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.UserIdAccessTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing UserIdAccessTokenAttributes.
 */
public class UserIdAccessTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<UserIdAccessTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final UserIdAccessTokenAttributes userIdAccessTokenAttributes) {
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", userIdAccessTokenAttributes.getGrantType());
        // Unlike optional fields elsewhere, user_id is put with no set-check.
        params.put("user_id", userIdAccessTokenAttributes.getUserId());

        // return
        return encode(params);
    }
}
