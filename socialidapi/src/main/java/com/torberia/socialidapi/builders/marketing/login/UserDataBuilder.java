/*
 * Parses a user data record in two parts. Four fixed keys fill the UserData properties. Every
 * other key left in the JSONObject becomes the model's free-form field map.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.util.Util;

import java.util.Map;

import org.json.JSONObject;

public class UserDataBuilder extends BaseModelBuilder<UserData> {
    public UserDataBuilder() {
    }

    @Override public UserData buildModel(JSONObject j) {
        UserData ud = new UserData()
            .setObjectId(optString(j, "object_id"))
            .setUserId(j.optInt("user_id"))
            .setCreatedAt(optDateTime(j, "created_at"))
            .setUpdatedAt(optDateTime(j, "updated_at"));

        // Remove built-in UserData keys in favor of the rest of the JSONObject as containing data fields
        j.remove("object_id");
        // These removals must run after the fixed values are read. They also change the caller's
        // JSONObject, which lacks these four keys once the method returns.
        j.remove("user_id");
        j.remove("created_at");
        j.remove("updated_at");

        Map<String, Object> fields = Util.jsonObjectToMap(j);
        ud.setFields(fields);

        return ud;
    }
}
