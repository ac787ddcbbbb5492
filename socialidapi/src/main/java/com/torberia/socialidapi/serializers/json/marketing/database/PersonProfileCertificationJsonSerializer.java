/*
 * Builds the JSON for one profile certification. It writes the authority, name and number, adds
 * start and end dates as formatted strings when they exist, and passes the result to wrapRoot
 * under the key "certification".
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileCertification;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import java.util.Date;

import org.json.JSONObject;

public class PersonProfileCertificationJsonSerializer extends BaseJsonSerializer<PersonProfileCertification> {

    @Override
    public JSONObject buildJson(PersonProfileCertification object, boolean includeRoots) {
        JSONObject data = new JSONObject()
                .put("authority", object.getAuthority())
                .put("name", object.getName())
                .put("number", object.getNumber());
        // Each date is checked for null before formatting. A missing date therefore never reaches
        // dateFormatter; its key is just absent from the output.
        Date startDate = object.getStartDate();
        if (startDate != null) data.put("start_date", dateFormatter().format(startDate));
        Date endDate = object.getEndDate();
        if (endDate != null) data.put("end_date", dateFormatter().format(endDate));

        // The date keys are added only after the chained puts, so they sit in the same object as
        // the text fields.
        return wrapRoot(data, "certification", includeRoots);
    }

}
