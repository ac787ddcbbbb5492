package com.torberia.socialidapi.models.marketing.login;

import java.util.Date;
import java.util.Map;

/**
 * Represents user data.
 */
public class UserData
{
    /** Get the user's object id. */
    public String getObjectId()
    {
        return mObjectId;
    }

    /** Set the user's object id. */
    public UserData setObjectId(String value)
    {
        mObjectId = value;
        return this;
    }

    /** Get the user's id. */
    public int getUserId()
    {
        return mUserId;
    }

    /** Set the user's id. */
    public UserData setUserId(int value)
    {
        mUserId = value;
        return this;
    }

    /** Get the user data's created date. */
    public Date getCreatedAt()
    {
        // Returns the stored Date itself. Since Date is mutable, callers who change it alter this
        // record.
        return mCreatedAt;
    }

    /** Set the user data's created date. */
    public UserData setCreatedAt(Date value)
    {
        mCreatedAt = value;
        return this;
    }

    /** Get the user data's updated date. */
    public Date getUpdatedAt()
    {
        return mUpdatedAt;
    }

    /** Set the user data's updated date. */
    public UserData setUpdatedAt(Date value)
    {
        mUpdatedAt = value;
        return this;
    }

    /** Get the user's fields. */
    public Map<String, Object> getFields()
    {
        // Returns the map as held, or null if setFields was never called.
        return mFields;
    }

    /** Set the user's fields. */
    public UserData setFields(Map<String, Object> value)
    {
        // Values are typed Object, so callers must cast them when reading.
        mFields = value;
        return this;
    }

    private String mObjectId;
    private int mUserId;
    private Date mCreatedAt;
    private Date mUpdatedAt;
    private Map<String, Object> mFields;
}
