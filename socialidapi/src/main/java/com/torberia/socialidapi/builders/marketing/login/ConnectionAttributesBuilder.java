/*
 * Serializes a connection request's attributes into a JSON object that holds only the email. It
 * then hands that object to wrapRoot under the "connection" root name, along with the caller's
 * includeRoot flag.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.login.ConnectionAttributes;

import org.json.JSONObject;

public class ConnectionAttributesBuilder extends BaseJsonBuilder<ConnectionAttributes> {
    public ConnectionAttributesBuilder() {
    }

    @Override public JSONObject buildJson(ConnectionAttributes data, boolean includeRoot) {
        JSONObject j = new JSONObject()
            .put("email", data.getEmail());

        return wrapRoot(j, "connection", includeRoot);
    }
}
