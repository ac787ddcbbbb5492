/*
 * Serializes PeopleSearchAttributes into the JSON body of a people search. It always writes
 * filters, and writes limit and offset only when their set flags are true.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.database.PeopleSearchAttributes;

import org.json.JSONObject;

public class PeopleSearchAttributesBuilder extends BaseJsonBuilder<PeopleSearchAttributes> {

    @Override
    public JSONObject buildJson(PeopleSearchAttributes attr, boolean keepRootAffetr) {
        JSONObject json = new JSONObject()
                .put("filters", attr.getFilters());

        // The flag check means an unset limit is left out of the JSON rather than sent as whatever
        // getLimit returns.
        if (attr.isLimitSet()) {
            json.put("limit", attr.getLimit());
        }

        // Offset follows the same rule, and does not depend on whether limit was set.
        if (attr.isOffsetSet()) {
            json.put("offset", attr.getOffset());
        }

        return json;
    }

}
