/*
 * Builds a user-attributes JSON object from up to three fields, username, email_address and
 * password. Each is written only when the record reports it as set, and the result goes to
 * wrapRoot under user.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class UserAttributesJsonSerializer extends
    BaseJsonSerializer<UserAttributes> {
  @Override
  public JSONObject buildJson(UserAttributes obj, boolean includeRoot) {
    JSONObject json = new JSONObject();

    // With no flag set the object is empty, and with only the email set it holds just
    // email_address.
    if (obj.isUsernameSet()) {
      json.put("username", obj.getUsername());
    }

    if (obj.isEmailAddressSet()) {
      json.put("email_address", obj.getEmailAddress());
    }

    if (obj.isPasswordSet()) {
      json.put("password", obj.getPassword());
    }

    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "user", includeRoot);

    // Return the data.
    return json;
  }

}
