/*
 * Serializes a free-form set of user data fields by converting the model's field map with
 * Util.MapToJsonObject and wrapping the result under the "object" root.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.util.Util;

import java.util.Map;

import org.json.JSONObject;

public class UserDataAttributesBuilder extends BaseJsonBuilder<UserDataAttributes> {
    public UserDataAttributesBuilder() {
    }

    @Override public JSONObject buildJson(UserDataAttributes data, boolean includeRoot) {
        // The map's entries become the JSON content as they are; no fields are added or filtered
        // here.
        Map<String, Object> fields = data.getFields();
        JSONObject j = Util.MapToJsonObject(fields);

        return wrapRoot(j, "object", includeRoot);
    }
}
