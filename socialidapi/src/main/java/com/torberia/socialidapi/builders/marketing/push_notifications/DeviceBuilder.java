/*
 * Builds a Device model from a JSON object by copying only the id field through the inherited
 * optString helper; any other keys in the object are ignored.
 */
package com.torberia.socialidapi.builders.marketing.push_notifications;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;

import org.json.JSONObject;

public class DeviceBuilder extends BaseModelBuilder<Device> {
    @Override
    public Device buildModel(JSONObject json) {
        return new Device()
                .setId(optString(json, "id"));
    }
}
