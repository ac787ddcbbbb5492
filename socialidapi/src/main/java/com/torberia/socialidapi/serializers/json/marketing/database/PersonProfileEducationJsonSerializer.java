/*
 * Builds the JSON for one education entry. It writes the name, type, description and degree, adds
 * start and end dates through dateFormatter when they exist, and passes the result to wrapRoot
 * under the key "education".
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileEducation;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import java.util.Date;

import org.json.JSONObject;

public class PersonProfileEducationJsonSerializer extends BaseJsonSerializer<PersonProfileEducation> {

    @Override
    public JSONObject buildJson(PersonProfileEducation object, boolean includeRoots) {
        JSONObject data = new JSONObject()
                .put("name", object.getName())
                .put("type", object.getType())
                .put("description", object.getDescription())
                .put("degree", object.getDegree());
        // The dates are guarded the same way as the other dated records. A null date leaves its
        // key out, so it never goes to dateFormatter.
        Date startDate = object.getStartDate();
        if (startDate != null) data.put("start_date", dateFormatter().format(startDate));
        Date endDate = object.getEndDate();
        if (endDate != null) data.put("end_date", dateFormatter().format(endDate));

        // The wrap happens only after the optional dates are added, so they end up inside the same
        // object.
        return wrapRoot(data, "education", includeRoots);
    }

}
