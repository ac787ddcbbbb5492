/*
 * Builds the request body for a people search. The filters are always written, and limit and
 * offset are added only when they have been set on the attributes object.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PeopleSearchAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PeopleSearchAttributesJsonSerializer extends BaseJsonSerializer<PeopleSearchAttributes> {

    @Override
    public JSONObject buildJson(PeopleSearchAttributes object, boolean includeRoots) {
        JSONObject data = new JSONObject()
                .put("filters", object.getFilters());

        // Optional
        if (object.isLimitSet()) data.put("limit", object.getLimit());
        if (object.isOffsetSet()) data.put("offset", object.getOffset());

        // The data goes back unchanged, without wrapRoot, so includeRoots makes no difference to
        // this serializer's output.
        return data;
    }

}
