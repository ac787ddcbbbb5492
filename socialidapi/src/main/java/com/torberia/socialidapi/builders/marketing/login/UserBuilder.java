/*
 * Turns one JSON object into a User. Flat fields are read with lenient opt lookups, and the
 * optional "profile" and "data" sub-objects are handed to their own builders and attached.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.builders.marketing.database.PersonProfileBuilder;
import com.torberia.socialidapi.models.marketing.login.User;

import org.json.JSONObject;

public class UserBuilder extends BaseModelBuilder<User> {
    @Override
    public User buildModel(JSONObject jsonObject) {

        // optInt and optBoolean return 0 and false when a key is missing or cannot be parsed, so
        // an id of 0 may just mean the key was absent.
        User user = new User()
            .setId(jsonObject.optInt("id"))
            .setToken(optString(jsonObject, "token"))
            .setUsername(optString(jsonObject, "username"))
            .setEmailAddress(optString(jsonObject, "email_address"))
            .setActive(jsonObject.optBoolean("active"))
            .setConfirmed(jsonObject.optBoolean("confirmed"))
            .setSignedUpAt(optDateTime(jsonObject, "signed_up_at"))
            .setSignedInAt(optDateTime(jsonObject, "signed_in_at"));

        // optJSONObject returns null for a missing or non-object value, and then setProfile is
        // skipped; the same check guards setData below.
        JSONObject jsonPersonProfile = jsonObject.optJSONObject("profile");
        if (jsonPersonProfile != null) {
            user.setProfile(new PersonProfileBuilder().buildModel(jsonPersonProfile));
        }

        JSONObject jsonUserData = jsonObject.optJSONObject("data");
        if (jsonUserData != null) {
            user.setData(new UserDataBuilder().buildModel(jsonUserData));
        }

        return user;
    }
}
