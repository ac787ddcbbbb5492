/*
 * Builds the JSON for one instant-messaging entry from its value and type. The object is then
 * passed to wrapRoot under the key "im", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileIm;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileImJsonSerializer extends BaseJsonSerializer<PersonProfileIm> {

    @Override
    public JSONObject buildJson(PersonProfileIm object, boolean includeRoots) {
        JSONObject data = new JSONObject()
                .put("value", object.getValue())
                .put("type", object.getType());
        return wrapRoot(data, "im", includeRoots);
    }

}
