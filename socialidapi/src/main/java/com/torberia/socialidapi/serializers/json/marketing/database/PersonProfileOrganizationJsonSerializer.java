/*
 * Builds the JSON for one organization entry, covering the name, department, title, type,
 * location, description and primary flag. Start and end dates are added through dateFormatter when
 * present, and the result is passed to wrapRoot under the key "organization".
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileOrganization;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import java.util.Date;

import org.json.JSONObject;

public class PersonProfileOrganizationJsonSerializer extends BaseJsonSerializer<PersonProfileOrganization> {

    @Override
    public JSONObject buildJson(PersonProfileOrganization object, boolean includeRoots) {
        // The primary key comes from isPrimary. The text fields that are null are dropped by
        // org.json's put rather than written as nulls.
        JSONObject data = new JSONObject()
                .put("name", object.getName())
                .put("department", object.getDepartment())
                .put("title", object.getTitle())
                .put("type", object.getType())
                .put("location", object.getLocation())
                .put("description", object.getDescription())
                .put("primary", object.isPrimary());
        // Each date is checked before formatting. A null date means the key is absent, and
        // dateFormatter is never called with null.
        Date startDate = object.getStartDate();
        if (startDate != null) data.put("start_date", dateFormatter().format(startDate));
        Date endDate = object.getEndDate();
        if (endDate != null) data.put("end_date", dateFormatter().format(endDate));

        return wrapRoot(data, "organization", includeRoots);
    }

}
