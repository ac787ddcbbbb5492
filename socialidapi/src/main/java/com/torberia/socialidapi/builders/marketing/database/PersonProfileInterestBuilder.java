/*
 * Builds a PersonProfileInterest from the name, category and link of each entry in the interests
 * array. It reads the same keys as PersonProfileLikeBuilder but produces a separate model type.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileInterest;

import org.json.JSONObject;

public class PersonProfileInterestBuilder extends BaseModelBuilder<PersonProfileInterest> {

    @Override
    public PersonProfileInterest buildModel(JSONObject json) {
        return new PersonProfileInterest()
                .setName(optString(json, "name"))
                .setCategory(optString(json, "category"))
                .setLink(optString(json, "link"));
    }

}
