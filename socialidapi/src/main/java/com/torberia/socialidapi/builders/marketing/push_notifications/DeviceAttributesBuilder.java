/*
 * Serializes a DeviceAttributes model to JSON. The platform is always the literal android, and
 * only the token is read from the model. The object then goes through wrapRoot with the root name
 * device and the caller's includeRoot flag.
 */
package com.torberia.socialidapi.builders.marketing.push_notifications;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;

import org.json.JSONObject;

public class DeviceAttributesBuilder extends BaseJsonBuilder<DeviceAttributes> {
    @Override
    public JSONObject buildJson(DeviceAttributes deviceAttributes, boolean includeRoot) {
        JSONObject json = new JSONObject()
                .put("platform", "android")
                .put("token", deviceAttributes.getToken());

        return wrapRoot(json, "device", includeRoot);
    }
}
