/*
 * Maps one entry of the phone_numbers array to a PersonProfilePhoneNumber holding its value and
 * type strings. Unlike emails and urls, it reads no primary flag.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePhoneNumber;

import org.json.JSONObject;

public class PersonProfilePhoneNumberBuilder extends BaseModelBuilder<PersonProfilePhoneNumber> {

    @Override
    public PersonProfilePhoneNumber buildModel(JSONObject json) {
        return new PersonProfilePhoneNumber()
                .setValue(optString(json, "value"))
                .setType(optString(json, "type"));
    }

}
