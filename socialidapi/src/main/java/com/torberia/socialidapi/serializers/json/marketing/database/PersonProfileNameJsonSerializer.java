/*
 * Builds the JSON for a person's name from the formatted form plus its parts: family, given and
 * middle names and honorific prefix and suffix. The object is then passed to wrapRoot under the
 * key "name", together with includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileName;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileNameJsonSerializer extends BaseJsonSerializer<PersonProfileName> {

    @Override
    public JSONObject buildJson(PersonProfileName object, boolean includeRoots) {
        // The formatted name and the separate parts are written side by side. Nothing here builds
        // one from the other, and any null part is dropped.
        JSONObject data = new JSONObject()
                .put("formatted", object.getFormatted())
                .put("family_name", object.getFamilyName())
                .put("given_name", object.getGivenName())
                .put("middle_name", object.getMiddleName())
                .put("honorific_prefix", object.getHonorificPrefix())
                .put("honorific_suffix", object.getHonorificSuffix());
        return wrapRoot(data, "name", includeRoots);
    }

}
