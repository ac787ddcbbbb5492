/*
 * Enumerates the two supported date layouts, each holding a pattern string returned by getFormat.
 */
package com.torberia.socialidapi.util;

public enum DateFormat {
    DAY_MONTH_YEAR("dd/MM/yyyy"),
    MONTH_DAY_YEAR("MM/dd/yyyy");

    private final String mFormat;

    DateFormat(String format) {
        this.mFormat = format;
    }

    public String getFormat() {
        return this.mFormat;
    }
}
