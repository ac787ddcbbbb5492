/*
 * Builds the JSON for a reset-password email record. redirect_url is always put, while username,
 * email_address, from, subject, logo_url and description are written only when the record's
 * matching set flag is true. The object is then passed to wrapRoot as reset_password_email.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.ResetPasswordEmailAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class ResetPasswordEmailAttributesJsonSerializer extends BaseJsonSerializer<ResetPasswordEmailAttributes> {
    @Override
    public JSONObject buildJson(ResetPasswordEmailAttributes obj, boolean includeRoot) {
        JSONObject json = new JSONObject().put("redirect_url", obj.getRedirectUrl());

        // Each flag check keeps an unset field out of the output, whatever its getter returns.
        if (obj.isUsernameSet()) {
            json.put("username", obj.getUsername());
        }

        if (obj.isEmailAddressSet()) {
            json.put("email_address", obj.getEmailAddress());
        }

        if (obj.isFromSet()) {
            json.put("from", obj.getFrom());
        }

        if (obj.isSubjectSet()) {
            json.put("subject", obj.getSubject());
        }

        if (obj.isLogoUrlSet()) {
            json.put("logo_url", obj.getLogoUrl());
        }

        if (obj.isDescriptionSet()) {
            json.put("description", obj.getDescription());
        }

        // Wrap the data in the object name if instructed.
        json = wrapRoot(json, "reset_password_email", includeRoot);

        // Return the data.
        return json;
    }

}
