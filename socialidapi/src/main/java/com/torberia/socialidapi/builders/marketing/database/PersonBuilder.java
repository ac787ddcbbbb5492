/*
 * Builds a Person from its id, email and created and updated timestamps, then hands any nested
 * profile object to PersonProfileBuilder. PersonSearchResultBuilder uses it for each search
 * result.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.Person;

import org.json.JSONObject;

public class PersonBuilder extends BaseModelBuilder<Person> {

    @Override
    public Person buildModel(JSONObject json) {
        // optInt gives 0 when id is missing or not numeric. The timestamps go through optDateTime
        // rather than optDate.
        Person person = new Person()
                .setId(json.optInt("id"))
                .setEmail(optString(json, "email"))
                .setCreated(optDateTime(json, "created"))
                .setUpdated(optDateTime(json, "updated"));

        JSONObject jsonPersonProfile = json.optJSONObject("profile");
        // optJSONObject returns null when profile is absent or not an object, and then the profile
        // stays unset.
        if (jsonPersonProfile != null) {
            person.setProfile(new PersonProfileBuilder().buildModel(jsonPersonProfile));
        }

        return person;
    }

}
