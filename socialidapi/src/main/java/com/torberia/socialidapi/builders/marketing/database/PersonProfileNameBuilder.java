/*
 * Copies the parts of a name onto a PersonProfileName: formatted, family, given and middle names,
 * and the honorific prefix and suffix. PersonProfileBuilder calls it only when the profile's name
 * value is a JSON object.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileName;

import org.json.JSONObject;

public class PersonProfileNameBuilder extends BaseModelBuilder<PersonProfileName> {

    @Override
    public PersonProfileName buildModel(JSONObject json) {
        return new PersonProfileName()
                .setFormatted(optString(json, "formatted"))
                .setFamilyName(optString(json, "family_name"))
                .setGivenName(optString(json, "given_name"))
                .setMiddleName(optString(json, "middle_name"))
                .setHonorificPrefix(optString(json, "honorific_prefix"))
                .setHonorificSuffix(optString(json, "honorific_suffix"));
    }

}
