/*
 * Serializes user attributes into JSON under the "user" root, writing username, email_address and
 * password only when each one is marked set.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;

import org.json.JSONObject;

public class UserAttributesBuilder extends BaseJsonBuilder<UserAttributes> {
    public UserAttributesBuilder() {
    }

    @Override public JSONObject buildJson(UserAttributes data, boolean includeRoot) {
        // The object starts empty, so when none of the three fields is set, wrapRoot receives an
        // empty object.
        JSONObject j = new JSONObject();

        if(data.isUsernameSet()) {
            j.put("username", data.getUsername());
        }
        if(data.isEmailAddressSet()) {
            j.put("email_address", data.getEmailAddress());
        }
        if(data.isPasswordSet()) {
            j.put("password", data.getPassword());
        }

        return wrapRoot(j, "user", includeRoot);
    }
}
