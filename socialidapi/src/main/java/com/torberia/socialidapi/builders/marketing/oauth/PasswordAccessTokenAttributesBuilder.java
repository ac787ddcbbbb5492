/*
 * Builds the form-encoded body of a password-grant token request. Fields go into encode in the
 * order grant_type, username, email_address, password.
 */
package com.torberia.socialidapi.builders.marketing.oauth;

import com.torberia.socialidapi.builders.BaseFormEncodedBuilder;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class PasswordAccessTokenAttributesBuilder extends BaseFormEncodedBuilder<PasswordAccessTokenAttributes> {
    public PasswordAccessTokenAttributesBuilder() {
    }

    @Override public String buildFormEncoded(PasswordAccessTokenAttributes data) {
        // Keep a deterministic field order
        Map<String, String> values = new LinkedHashMap<String, String>();

        values.put("grant_type", data.getGrantType());

        // username and email_address are each optional and added only when marked set. grant_type
        // and password are always sent, so both identifiers may appear together, or neither may.
        if(data.isUsernameSet()) {
            values.put("username", data.getUsername());
        }
        if(data.isEmailAddressSet()) {
            values.put("email_address", data.getEmailAddress());
        }
        values.put("password", data.getPassword());

        return encode(values);
    }
}
