/*
 * Copies every key of one provider's picture object into a PersonProfilePictureUrl, using the key
 * as the size and its value as the URL.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrl;

import java.util.Iterator;

import org.json.JSONObject;

public class PersonProfilePictureUrlBuilder extends BaseModelBuilder<PersonProfilePictureUrl> {
    public PersonProfilePictureUrl buildModel(JSONObject jsonObject) {
        PersonProfilePictureUrl personProfilePictureUrl = new PersonProfilePictureUrl();
        // No size names are fixed here, so {"small": "u1", "large": "u2"} results in two
        // setPictureUrl calls.
        for (Iterator<String> keys = jsonObject.keys();keys.hasNext();) {
            String size = keys.next();
            String pictureUrl = optString(jsonObject, size);
            personProfilePictureUrl.setPictureUrl(size, pictureUrl);
        }

        return personProfilePictureUrl;
    }
}
