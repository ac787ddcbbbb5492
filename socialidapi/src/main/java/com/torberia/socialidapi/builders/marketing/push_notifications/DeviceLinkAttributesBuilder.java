/*
 * Serializes DeviceLinkAttributes to a JSON object holding only device_id. It then passes that
 * object to wrapRoot with the root name device_link, so the caller's includeRoot flag decides the
 * final shape.
 */
package com.torberia.socialidapi.builders.marketing.push_notifications;

import com.torberia.socialidapi.builders.BaseJsonBuilder;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;

import org.json.JSONObject;

public class DeviceLinkAttributesBuilder extends BaseJsonBuilder<DeviceLinkAttributes> {
    @Override
    public JSONObject buildJson(DeviceLinkAttributes deviceLinkAttributes, boolean includeRoot) {
        JSONObject json = new JSONObject()
                .put("device_id", deviceLinkAttributes.getDeviceId());

        return wrapRoot(json, "device_link", includeRoot);
    }
}
