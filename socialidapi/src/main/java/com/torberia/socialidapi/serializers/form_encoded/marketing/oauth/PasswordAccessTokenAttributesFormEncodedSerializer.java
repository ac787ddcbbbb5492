/*
 * Builds the form-encoded body for a password grant: grant_type first, then username and
 * email_address only when flagged as set, then password, passed as an ordered map to the inherited
 * encode method.
 */
package com.torberia.socialidapi.serializers.form_encoded.marketing.oauth;

import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class for serializing PasswordAccessTokenAttributes.
 */
public class PasswordAccessTokenAttributesFormEncodedSerializer extends BaseFormEncodedBuilder<PasswordAccessTokenAttributes> {

    /**
     * {@inheritDoc}
     */
    @Override
    public String buildFormEncoded(final PasswordAccessTokenAttributes passwordAccessTokenAttributes) {
        Map<String,String> params = new LinkedHashMap<String,String>();

        // build request
        params.put("grant_type", passwordAccessTokenAttributes.getGrantType());
        // Each identifier is added independently, so the body can carry username, email_address,
        // both or neither.
        if (passwordAccessTokenAttributes.isUsernameSet()) {
            params.put("username", passwordAccessTokenAttributes.getUsername());
        }
        if (passwordAccessTokenAttributes.isEmailAddressSet()) {
            params.put("email_address", passwordAccessTokenAttributes.getEmailAddress());
        }
        // The password is put unconditionally, even when no identifier was added.
        params.put("password", passwordAccessTokenAttributes.getPassword());

        // return
        return encode(params);
    }
}
