/*
 * Wraps one map of named values of any type plus a ROOT_KEY constant; setFields keeps the caller's
 * map itself and returns this for chaining.
 */
package com.torberia.socialidapi.models.marketing.login;

import java.util.Map;

public class UserDataAttributes {
    // Public Class Fields
    public static final String ROOT_KEY = "object";
    // Private Class Members
    private Map<String, Object> mFields;

    // Public Accessors/Modifiers
    public Map<String, Object> getFields() {
        return mFields;
    }

    public UserDataAttributes setFields(Map<String, Object> aFields) {
        this.mFields = aFields;
        return this;
    }
}
