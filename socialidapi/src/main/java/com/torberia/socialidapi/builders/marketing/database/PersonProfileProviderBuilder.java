/*
 * Maps one provider entry of a profile's providers object to a PersonProfileProvider holding its
 * id, picture_url, profile_url and username; the caller sets the provider itself.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProvider;

import org.json.JSONObject;

public class PersonProfileProviderBuilder extends BaseModelBuilder<PersonProfileProvider> {
    public PersonProfileProvider buildModel(JSONObject jsonObject) {
        return new PersonProfileProvider()
                .setId(optString(jsonObject, "id"))
                .setPictureUrl(optString(jsonObject, "picture_url"))
                .setProfileUrl(optString(jsonObject, "profile_url"))
                .setUsername(optString(jsonObject, "username"));
    }
}
