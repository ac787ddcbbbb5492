/*
 * Holds a device token. The platform has no field and is fixed by the public constant
 * PLATFORM_VALUE, "android", so it cannot vary per instance.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class DeviceAttributes {

    public static final String ROOT_KEY = "device";
    public static final String PLATFORM = "platform";
    public static final String TOKEN = "token";

    public static final String PLATFORM_VALUE = "android";

    private String mToken;

    public String getToken() {
        return mToken;
    }

    public DeviceAttributes setToken(String token) {
        mToken = token;
        return this;
    }

}
