/*
 * Holds a user data record: a string object id, the owning int user id, created and updated times,
 * and a free-form map of named values, with key constants for all but the map. The setters store
 * their arguments as given and return this.
 */
package com.torberia.socialidapi.models.marketing.login;

import java.util.Date;
import java.util.Map;

public class UserData {
    // Public Class Fields
    public static final String OBJECT_ID = "object_id";
    public static final String USER_ID = "user_id";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String ROOT_KEY = "user_data";
    // Private Class Members
    private String mObjectId;
    private int mUserId;
    private Date mCreatedAt;
    private Date mUpdatedAt;
    /**
     * The map is the caller's own instance, not a copy; it may hold values of any type, and it
     * stays null until setFields is called.
     */
    private Map<String, Object> mFields;

    // Public Accessors/Modifiers
    public String getObjectId() {
        return mObjectId;
    }

    public UserData setObjectId(String aObjectId) {
        this.mObjectId = aObjectId;
        return this;
    }

    public int getUserId() {
        return mUserId;
    }

    public UserData setUserId(int aUserId) {
        this.mUserId = aUserId;
        return this;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * Dates are stored unchecked, so the updated time may come before the created time.
     */
    public UserData setCreatedAt(Date aCreatedAt) {
        this.mCreatedAt = aCreatedAt;
        return this;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public UserData setUpdatedAt(Date aUpdatedAt) {
        this.mUpdatedAt = aUpdatedAt;
        return this;
    }

    public Map<String, Object> getFields() {
        return mFields;
    }

    public UserData setFields(Map<String, Object> aFields) {
        this.mFields = aFields;
        return this;
    }
}
