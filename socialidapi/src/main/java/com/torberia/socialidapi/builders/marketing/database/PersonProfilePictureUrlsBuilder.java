/*
 * Splits a picture_urls object by provider: each top-level key names a provider, and its object is
 * built into a PersonProfilePictureUrl tagged with that provider and then stored in the result.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrl;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrls;
import com.torberia.socialidapi.util.Provider;

import java.util.Iterator;

import org.json.JSONObject;

public class PersonProfilePictureUrlsBuilder extends BaseModelBuilder<PersonProfilePictureUrls> {
    public PersonProfilePictureUrls buildModel(JSONObject jsonObject) {
        PersonProfilePictureUrls personProfilePictureUrls = new PersonProfilePictureUrls();
        for (Iterator<String> keys = jsonObject.keys();keys.hasNext();) {
            String provider = keys.next();
            // getJSONObject sits outside the try, so a provider whose value is not an object
            // throws JSONException and aborts the whole build, whereas an unknown provider name is
            // only skipped.
            JSONObject jsonPersonProfilePictureUrl = jsonObject.getJSONObject(provider);
            try {
                PersonProfilePictureUrl personProfilePictureUrl = new PersonProfilePictureUrlBuilder().buildModel(jsonPersonProfilePictureUrl).setProvider(Provider.fromString(provider));
                personProfilePictureUrls.setPersonProfilePictureUrl(personProfilePictureUrl);
            } catch (EnumConstantNotPresentException ecnpex) {
                // The response contains a provider key that isn't supported; skip it.
            }
        }

        return personProfilePictureUrls;
    }
}
