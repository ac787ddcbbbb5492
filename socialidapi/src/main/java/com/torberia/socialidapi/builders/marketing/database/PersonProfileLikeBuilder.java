/*
 * Builds a PersonProfileLike from the name, category and link of each entry in the likes array.
 * The keys match PersonProfileInterestBuilder, but the result type differs.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileLike;

import org.json.JSONObject;

public class PersonProfileLikeBuilder extends BaseModelBuilder<PersonProfileLike> {

    @Override
    public PersonProfileLike buildModel(JSONObject json) {
        return new PersonProfileLike()
                .setName(optString(json, "name"))
                .setCategory(optString(json, "category"))
                .setLink(optString(json, "link"));
    }

}
