/*
 * Builds a PersonProfileCourse from one element of a profile's courses array by copying its name
 * and number strings.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileCourse;

import org.json.JSONObject;

public class PersonProfileCourseBuilder extends BaseModelBuilder<PersonProfileCourse> {
    public PersonProfileCourse buildModel(JSONObject jsonObject) {
        return new PersonProfileCourse()
                .setName(optString(jsonObject, "name"))
                .setNumber(optString(jsonObject, "number"));
    }
}
