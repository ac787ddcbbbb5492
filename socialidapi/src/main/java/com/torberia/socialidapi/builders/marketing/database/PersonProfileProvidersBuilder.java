/*
 * Builds the providers part of a profile: each top-level key is a provider name, its object
 * becomes a PersonProfileProvider tagged through Provider.fromString, and the result collects
 * them.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProvider;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProviders;
import com.torberia.socialidapi.util.Provider;

import java.util.Iterator;

import org.json.JSONObject;

public class PersonProfileProvidersBuilder extends BaseModelBuilder<PersonProfileProviders> {
    public PersonProfileProviders buildModel(JSONObject jsonObject) {
        PersonProfileProviders personProfileProviders = new PersonProfileProviders();
        for (Iterator<String> keys = jsonObject.keys();keys.hasNext();) {
            String provider = keys.next();
            // Reading the value with getJSONObject outside the try means a non-object value throws
            // JSONException out of the whole build, while an unrecognized provider name only skips
            // that entry.
            JSONObject jsonPersonProfileProvider = jsonObject.getJSONObject(provider);
            try {
                PersonProfileProvider personProfileProvider = new PersonProfileProviderBuilder().buildModel(jsonPersonProfileProvider).setProvider(Provider.fromString(provider));
                personProfileProviders.setPersonProfileProvider(personProfileProvider);
            } catch (EnumConstantNotPresentException ecnpex) {
                // The response contains a provider key that isn't supported; skip it.
            }
        }

        return personProfileProviders;
    }
}
