/*
 * Builds the JSON for one profile interest from its name, category and link. The object is then
 * passed to wrapRoot under the key "interest", together with includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileInterest;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileInterestJsonSerializer extends BaseJsonSerializer<PersonProfileInterest> {

    @Override
    public JSONObject buildJson(PersonProfileInterest object, boolean includeRoots) {
        // Any of the three fields that is null is omitted, because org.json's put removes keys
        // given a null value.
        JSONObject data = new JSONObject()
                .put("name", object.getName())
                .put("category", object.getCategory())
                .put("link", object.getLink());
        return wrapRoot(data, "interest", includeRoots);
    }

}
