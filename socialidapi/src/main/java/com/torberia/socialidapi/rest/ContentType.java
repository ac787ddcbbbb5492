/*
 * Maps each request body format to its media-type string, which getValue returns unchanged.
 */
package com.torberia.socialidapi.rest;

public enum ContentType {
    JSON("application/json"),
    FORM_ENCODED("application/x-www-form-urlencoded");

    private final String mValue;

    ContentType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
