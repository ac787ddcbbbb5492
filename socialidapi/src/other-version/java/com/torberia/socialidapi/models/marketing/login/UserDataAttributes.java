package com.torberia.socialidapi.models.marketing.login;

import java.util.Map;

/**
 * Represent the attributes related to a user's data.
 */
public class UserDataAttributes
{
    /** Get the user's fields. */
    public Map<String, Object> getFields()
    {
        return mFields;
    }

    /** Set the user's fields. */
    public UserDataAttributes setFields(Map<String, Object> value)
    {
        // Stored by reference without a copy, so later edits to the caller's map show through
        // getFields.
        mFields = value;
        return this;
    }

    private Map<String, Object> mFields;
}
