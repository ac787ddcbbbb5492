/*
 * Holds a device token, with a setter that returns this so calls can be chained.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

public class DeviceAttributes {
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public DeviceAttributes setToken(String token) {
        mToken = token;

        return this;
    }
}
