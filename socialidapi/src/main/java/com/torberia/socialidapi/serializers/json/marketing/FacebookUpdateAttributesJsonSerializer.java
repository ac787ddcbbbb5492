/*
 * Builds the JSON for a Facebook update from six text fields. The object is then passed to
 * wrapRoot under the key "update", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing;

import com.torberia.socialidapi.models.marketing.FacebookUpdateAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class FacebookUpdateAttributesJsonSerializer extends BaseJsonSerializer<FacebookUpdateAttributes> {

    @Override
    public JSONObject buildJson(FacebookUpdateAttributes object, boolean includeRoots) {
        // The puts can be chained because each put returns the same JSONObject. A field whose
        // getter returns null is dropped rather than written as a JSON null.
        JSONObject data = new JSONObject()
                .put("caption", object.getCaption())
                .put("description", object.getDescription())
                .put("link", object.getLink())
                .put("message", object.getMessage())
                .put("name", object.getName())
                .put("picture", object.getPicture());
        return wrapRoot(data, "update", includeRoots);
    }

}
