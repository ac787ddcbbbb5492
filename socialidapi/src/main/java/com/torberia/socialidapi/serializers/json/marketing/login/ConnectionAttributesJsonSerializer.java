/*
 * Serializes a connection record as a one-key JSON object holding only its email, then passes it
 * to wrapRoot under connection.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.ConnectionAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class ConnectionAttributesJsonSerializer extends
    BaseJsonSerializer<ConnectionAttributes> {
  @Override
  public JSONObject buildJson(ConnectionAttributes obj, boolean includeRoot) {
    // If the email is null the object ends up empty, since org.json's put removes the key.
    JSONObject json = new JSONObject()
        .put("email", obj.getEmail());
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "connection", includeRoot);
    
    // Return the data.
    return json;
  }

}
