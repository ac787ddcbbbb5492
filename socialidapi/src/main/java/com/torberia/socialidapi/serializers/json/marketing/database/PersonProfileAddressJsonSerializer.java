/*
 * Builds the JSON for one profile address from six text fields, including the formatted form and
 * its parts. The object is then passed to wrapRoot under the key "address", together with
 * includeRoots.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileAddress;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileAddressJsonSerializer extends BaseJsonSerializer<PersonProfileAddress> {

    @Override
    public JSONObject buildJson(PersonProfileAddress object, boolean includeRoots) {
        // Each part is stored separately from "formatted". A part whose getter returns null is
        // left out, because org.json's put removes keys with null values.
        JSONObject data = new JSONObject()
                .put("formatted", object.getFormatted())
                .put("street_address", object.getStreetAddress())
                .put("locality", object.getLocality())
                .put("region", object.getRegion())
                .put("postal_code", object.getPostalCode())
                .put("country", object.getCountry());
        return wrapRoot(data, "address", includeRoots);
    }

}
