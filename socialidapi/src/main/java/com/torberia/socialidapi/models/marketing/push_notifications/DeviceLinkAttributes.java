/*
 * Holds the id of a device to link, with ROOT_KEY and DEVICE_ID giving the names "device_link" and
 * "device_id".
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class DeviceLinkAttributes {

    public static final String ROOT_KEY = "device_link";
    public static final String DEVICE_ID = "device_id";

    private String mDeviceId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public DeviceLinkAttributes setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

}
