/*
 * Builds a PersonProfileUrl from one entry of the urls array with its value and type strings.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileUrl;

import org.json.JSONObject;

public class PersonProfileUrlBuilder extends BaseModelBuilder<PersonProfileUrl> {

    @Override
    public PersonProfileUrl buildModel(JSONObject json) {
        return new PersonProfileUrl()
                .setValue(optString(json, "value"))
                .setType(optString(json, "type"))
                .setPrimary(json.optBoolean("primary"));
    }

}
