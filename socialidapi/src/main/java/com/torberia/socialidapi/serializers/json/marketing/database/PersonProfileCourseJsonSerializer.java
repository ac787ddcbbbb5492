/*
 * Builds the JSON for one profile course from its name and number. The object is then passed to
 * wrapRoot under the key "course", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileCourse;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileCourseJsonSerializer extends BaseJsonSerializer<PersonProfileCourse> {

    @Override
    public JSONObject buildJson(PersonProfileCourse object, boolean includeRoots) {
        JSONObject data = new JSONObject()
                .put("name", object.getName())
                .put("number", object.getNumber());
        return wrapRoot(data, "course", includeRoots);
    }

}
