/*
 * Turns reset-password email attributes into JSON under the "reset_password_email" root.
 * redirect_url is always written, and each of the other six fields is added only when its set flag
 * is true.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.login.ResetPasswordEmailAttributes;

import org.json.JSONObject;

public class ResetPasswordEmailAttributesBuilder extends BaseJsonBuilder<ResetPasswordEmailAttributes> {
    public ResetPasswordEmailAttributesBuilder() {
    }

    @Override public JSONObject buildJson(ResetPasswordEmailAttributes data, boolean includeRoot) {
        JSONObject j = new JSONObject()
            .put("redirect_url", data.getRedirectUrl());

        // The is...Set checks keep fields the caller never assigned out of the payload, so an
        // unset subject or logo_url is left out entirely rather than written with a default value.
        if(data.isUsernameSet()) {
            j.put("username", data.getUsername());
        }
        if(data.isEmailAddressSet()) {
            j.put("email_address", data.getEmailAddress());
        }
        if(data.isFromSet()) {
            j.put("from", data.getFrom());
        }
        if(data.isSubjectSet()) {
            j.put("subject", data.getSubject());
        }
        if(data.isLogoUrlSet()) {
            j.put("logo_url", data.getLogoUrl());
        }
        if(data.isDescriptionSet()) {
            j.put("description", data.getDescription());
        }

        return wrapRoot(j, "reset_password_email", includeRoot);
    }
}
