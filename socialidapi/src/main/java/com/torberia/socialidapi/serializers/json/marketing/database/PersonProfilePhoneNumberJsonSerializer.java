/*
 * Builds the JSON for one profile phone number from its value and type. The object is then passed
 * to wrapRoot under the key "phone_number", together with the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfilePhoneNumber;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfilePhoneNumberJsonSerializer extends BaseJsonSerializer<PersonProfilePhoneNumber> {

    @Override
    public JSONObject buildJson(PersonProfilePhoneNumber object, boolean includeRoots) {
        // If either field's getter returns null, that key is missing from the output, because
        // org.json's put removes keys given null.
        JSONObject data = new JSONObject()
                .put("value", object.getValue())
                .put("type", object.getType());
        return wrapRoot(data, "phone_number", includeRoots);
    }

}
