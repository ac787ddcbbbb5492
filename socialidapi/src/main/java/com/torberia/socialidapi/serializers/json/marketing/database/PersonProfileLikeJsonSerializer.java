/*
 * Builds the JSON for one profile like from its name, category and link. The object is then passed
 * to wrapRoot under the key "like", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileLike;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileLikeJsonSerializer extends BaseJsonSerializer<PersonProfileLike> {

    @Override
    public JSONObject buildJson(PersonProfileLike object, boolean includeRoots) {
        // Any of the three fields that is null is left out, because org.json's put removes keys
        // whose value is null.
        JSONObject data = new JSONObject()
                .put("name", object.getName())
                .put("category", object.getCategory())
                .put("link", object.getLink());
        return wrapRoot(data, "like", includeRoots);
    }

}
