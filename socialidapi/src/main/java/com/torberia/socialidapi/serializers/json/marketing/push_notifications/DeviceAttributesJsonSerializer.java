/*
 * Builds the push-notification JSON for a device: a fixed platform of "android" plus the device
 * token, passed to wrapRoot under the "device" key with the caller's includeRoot flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.push_notifications;

import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class DeviceAttributesJsonSerializer extends BaseJsonSerializer<DeviceAttributes> {

    @Override
    public JSONObject buildJson(DeviceAttributes deviceAttributes, boolean includeRoot) {
        JSONObject jObj = new JSONObject()
                .put("platform", "android")
                .put("token", deviceAttributes.getToken());

        return wrapRoot(jObj, "device", includeRoot);
    }
}
