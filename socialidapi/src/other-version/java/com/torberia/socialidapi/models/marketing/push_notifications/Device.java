/*
 * Holds a device id, set through a setter that returns this for chaining.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

public class Device {
    private String mId;

    public String getId() {
        return mId;
    }

    public Device setId(String id) {
        mId = id;

        return this;
    }
}
