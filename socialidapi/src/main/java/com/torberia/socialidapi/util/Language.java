/*
 * Enumerates supported languages, each mapped to a language tag returned by getValue.
 */
package com.torberia.socialidapi.util;

public enum Language {
    PORTUGUESE("pt-br"),
    ENGLISH("en");

    private final String mValue;

    Language(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return this.mValue;
    }
}
