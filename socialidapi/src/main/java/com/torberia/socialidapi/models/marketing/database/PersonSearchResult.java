package com.torberia.socialidapi.models.marketing.database;

import java.util.List;

/** Represent a batch of search results of person records. */
public class PersonSearchResult
{
    /** Get the total number of results. */
    public int getTotal()
    {
        return mTotal;
    }

    /** Set the total number of results. */
    public PersonSearchResult setTotal(int value)
    {
        // Stored as given, with no check against count or offset. Setters return this for
        // chaining.
        mTotal = value;
        return this;
    }

    /** Get the offset value. */
    public int getOffset()
    {
        return mOffset;
    }

    /** Set the offset value. */
    public PersonSearchResult setOffset(int value)
    {
        // Reads 0 when never set.
        mOffset = value;
        return this;
    }

    /** Get the number of results for the current batch. */
    public int getCount()
    {
        return mCount;
    }

    /** Set the number of results for the current batch. */
    public PersonSearchResult setCount(int value)
    {
        mCount = value;
        return this;
    }

    /** Get the results for the current batch. */
    public List<Person> getResults()
    {
        return mResults;
    }

    /** Set the results for the current batch. */
    public PersonSearchResult setResults(List<Person> value)
    {
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through getResults. Null is accepted.
        mResults = value;
        return this;
    }

    private int mTotal;
    private int mOffset;
    private int mCount;
    private List<Person> mResults;
}
