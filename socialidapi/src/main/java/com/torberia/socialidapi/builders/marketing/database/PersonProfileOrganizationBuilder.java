/*
 * Builds a PersonProfileOrganization from one entry of the organizations array. It reads six text
 * fields, a primary flag, and start and end dates.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileOrganization;

import org.json.JSONObject;

public class PersonProfileOrganizationBuilder extends BaseModelBuilder<PersonProfileOrganization> {

    @Override
    public PersonProfileOrganization buildModel(JSONObject json) {
        // The order of the setters does not matter, because each one reads its own key.
        return new PersonProfileOrganization()
                .setName(optString(json, "name"))
                .setDepartment(optString(json, "department"))
                .setTitle(optString(json, "title"))
                .setType(optString(json, "type"))
                .setLocation(optString(json, "location"))
                .setDescription(optString(json, "description"))
                .setPrimary(json.optBoolean("primary"))
                .setStartDate(optDate(json, "start_date"))
                .setEndDate(optDate(json, "end_date"));
    }

}
