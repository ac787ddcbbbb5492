/*
 * Builds the JSON for one profile email from its value, type and primary flag. The object is then
 * passed to wrapRoot under the key "email", together with includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileEmail;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileEmailJsonSerializer extends BaseJsonSerializer<PersonProfileEmail> {

    @Override
    public JSONObject buildJson(PersonProfileEmail object, boolean includeRoots) {
        // The primary key is filled from isPrimary. A null value or type is dropped from the
        // output instead of being written as a JSON null.
        JSONObject data = new JSONObject()
                .put("value", object.getValue())
                .put("type", object.getType())
                .put("primary", object.isPrimary());
        return wrapRoot(data, "email", includeRoots);
    }

}
