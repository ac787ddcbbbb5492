/*
 * Builds the JSON for a Facebook update from six text attributes, wrapped under "update" when a
 * root is requested.
 */
package com.torberia.socialidapi.builders.marketing;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.FacebookUpdateAttributes;

import org.json.JSONObject;

public class FacebookUpdateAttributesBuilder extends BaseJsonBuilder<FacebookUpdateAttributes> {

    @Override
    public JSONObject buildJson(FacebookUpdateAttributes facebookUpdateAttributes, boolean includeRoot) {
        // The attributes are put with no checks, and because org.json's put drops a key whose
        // value is null, any null getter leaves its key out of the object.
        JSONObject jsonObject = new JSONObject()
            .put("caption", facebookUpdateAttributes.getCaption())
            .put("description", facebookUpdateAttributes.getDescription())
            .put("link", facebookUpdateAttributes.getLink())
            .put("message", facebookUpdateAttributes.getMessage())
            .put("name", facebookUpdateAttributes.getName())
            .put("picture", facebookUpdateAttributes.getPicture());

        return wrapRoot(jsonObject, "update", includeRoot);
    }

}
