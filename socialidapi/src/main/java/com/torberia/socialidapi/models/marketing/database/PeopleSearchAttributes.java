/*
 * Holds search parameters: a filter string plus a limit and offset, with flags recording whether
 * the limit and offset were explicitly set.
 */
package com.torberia.socialidapi.models.marketing.database;

public class PeopleSearchAttributes {
    public static final String FILTERS = "filters";
    public static final String LIMIT = "limit";
    public static final String OFFSET = "offset";

    private String mFilters;
    private int mLimit;
    private int mOffset;

    /**
     * An int field defaults to 0, so these flags tell an explicit setLimit(0) apart from never
     * calling it. Each setter raises its flag, and nothing lowers it again.
     */
    private boolean mLimitSet;
    private boolean mOffsetSet;

    public String getFilters() {
        return mFilters;
    }

    public PeopleSearchAttributes setFilters(String filters) {
        mFilters = filters;
        return this;
    }

    public int getLimit() {
        return mLimit;
    }

    public PeopleSearchAttributes setLimit(int limit) {
        mLimitSet = true;
        mLimit = limit;
        return this;
    }

    public int getOffset() {
        return mOffset;
    }

    public PeopleSearchAttributes setOffset(int offset) {
        mOffsetSet = true;
        mOffset = offset;
        return this;
    }

    public boolean isLimitSet() {
        return mLimitSet;
    }

    public boolean isOffsetSet() {
        return mOffsetSet;
    }
}
