/*
 * Builds a User from a user JSONObject. It reads id via optInt, token via optString, and the
 * signed_up_at and signed_in_at times via optDateTime, then parses a nested profile through
 * PersonProfileBuilder when one is present.
 */
package com.torberia.socialidapi.builders.marketing.login;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.builders.marketing.database.PersonProfileBuilder;
import com.torberia.socialidapi.models.marketing.login.User;

import org.json.JSONObject;

public class UserBuilder extends BaseModelBuilder<User> {
    public UserBuilder() {
    }

    @Override public User buildModel(JSONObject j) {
        User u = new User()
            .setId(j.optInt("id"))
            .setToken(optString(j, "token"))
            .setSignedUpAt(optDateTime(j, "signed_up_at"))
            .setSignedInAt(optDateTime(j, "signed_in_at"));

        // A missing or non-object profile leaves the User's profile unset.
        JSONObject jProfile = j.optJSONObject("profile");
        if(jProfile != null) {
            u.setProfile(new PersonProfileBuilder()
                .buildModel(jProfile));
        }

        return u;
    }
}
