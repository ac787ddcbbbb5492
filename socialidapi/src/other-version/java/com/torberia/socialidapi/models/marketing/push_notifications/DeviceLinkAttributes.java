/*
 * Holds the id of a device to link, settable through a chainable setter that returns this.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

public class DeviceLinkAttributes {
    private String mDeviceId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public DeviceLinkAttributes setDeviceId(String deviceId) {
        mDeviceId = deviceId;

        return this;
    }
}
