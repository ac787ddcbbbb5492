/*
 * Maps one entry of the ims array, with its value and type strings, to a PersonProfileIm for
 * PersonProfileBuilder.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileIm;

import org.json.JSONObject;

public class PersonProfileImBuilder extends BaseModelBuilder<PersonProfileIm> {

    @Override
    public PersonProfileIm buildModel(JSONObject json) {
        return new PersonProfileIm()
                .setValue(optString(json, "value"))
                .setType(optString(json, "type"));
    }

}
