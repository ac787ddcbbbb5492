/*
 * Builds a PersonProfileCertification from one element of a profile's certifications array:
 * authority, name and number as strings, and start_date and end_date through optDate.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileCertification;

import org.json.JSONObject;

public class PersonProfileCertificationBuilder extends BaseModelBuilder<PersonProfileCertification> {
    public PersonProfileCertification buildModel(JSONObject jsonObject) {
        return new PersonProfileCertification()
                .setAuthority(optString(jsonObject, "authority"))
                .setName(optString(jsonObject, "name"))
                .setNumber(optString(jsonObject, "number"))
                .setStartDate(optDate(jsonObject, "start_date"))
                .setEndDate(optDate(jsonObject, "end_date"));
    }
}
