/*
 * Holds the id of a device record; setId returns this so calls can be chained.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class Device {

    public static final String ID = "id";

    private String mId;

    public String getId() {
        return mId;
    }

    public Device setId(String id) {
        mId = id;
        return this;
    }

}
