/*
 * Builds a PersonProfileEducation from one entry of the educations array. It reads name, type,
 * description and degree as strings, and start_date and end_date through optDate rather than the
 * optDateTime used for Person timestamps.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileEducation;

import org.json.JSONObject;

public class PersonProfileEducationBuilder extends BaseModelBuilder<PersonProfileEducation> {

    @Override
    public PersonProfileEducation buildModel(JSONObject json) {
        return new PersonProfileEducation()
                .setName(optString(json, "name"))
                .setType(optString(json, "type"))
                .setStartDate(optDate(json, "start_date"))
                .setEndDate(optDate(json, "end_date"))
                .setDescription(optString(json, "description"))
                .setDegree(optString(json, "degree"));
    }

}
