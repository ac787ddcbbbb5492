/*
 * Builds the JSON for a device link, holding only the device id under "device_id", and passes it
 * to wrapRoot under the "device_link" key with the caller's includeRoot flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.push_notifications;

import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class DeviceLinkAttributesJsonSerializer extends BaseJsonSerializer<DeviceLinkAttributes> {

    @Override
    public JSONObject buildJson(DeviceLinkAttributes deviceLinkAttributes, boolean includeRoot) {
        JSONObject jObj = new JSONObject()
                .put("device_id", deviceLinkAttributes.getDeviceId());

        return wrapRoot(jObj, "device_link", includeRoot);
    }
}
