/*
 * Builds a PersonProfileEmail from one entry of the emails array, with a value, a type and a
 * primary flag.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileEmail;

import org.json.JSONObject;

public class PersonProfileEmailBuilder extends BaseModelBuilder<PersonProfileEmail> {

    @Override
    public PersonProfileEmail buildModel(JSONObject json) {
        return new PersonProfileEmail()
                .setValue(optString(json, "value"))
                .setType(optString(json, "type"))
                .setPrimary(json.optBoolean("primary"));
    }

}
