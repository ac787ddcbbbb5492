/*
 * Builds a PersonProfileSpokenLanguage from the name and level strings of each entry in the
 * languages_spoken array. The level is kept as a string, not a number.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileSpokenLanguage;

import org.json.JSONObject;

public class PersonProfileSpokenLanguageBuilder extends BaseModelBuilder<PersonProfileSpokenLanguage> {

    @Override
    public PersonProfileSpokenLanguage buildModel(JSONObject json) {
        return new PersonProfileSpokenLanguage()
                .setName(optString(json, "name"))
                .setLevel(optString(json, "level"));
    }

}
