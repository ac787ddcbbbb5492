/*
 * Copies the six address keys from a JSON object onto a PersonProfileAddress: formatted,
 * street_address, locality, region, postal_code and country. PersonProfileBuilder applies it to
 * each entry of the addresses array.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileAddress;

import org.json.JSONObject;

public class PersonProfileAddressBuilder extends BaseModelBuilder<PersonProfileAddress> {

    @Override
    public PersonProfileAddress buildModel(JSONObject json) {
        // Each snake_case JSON key maps one to one onto the camelCase setter of the same name.
        return new PersonProfileAddress()
                .setFormatted(optString(json, "formatted"))
                .setStreetAddress(optString(json, "street_address"))
                .setLocality(optString(json, "locality"))
                .setRegion(optString(json, "region"))
                .setPostalCode(optString(json, "postal_code"))
                .setCountry(optString(json, "country"));
    }

}
