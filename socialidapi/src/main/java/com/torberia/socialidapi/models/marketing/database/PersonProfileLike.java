/*
 * Holds one like of a person's profile as a name, a category and a link, the same three string
 * fields as an interest, set through chaining setters.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * A like in a person's profile.
 */
public class PersonProfileLike {
    private String mName;
    private String mCategory;
    /**
     * A plain string, stored without any check of its form.
     */
    private String mLink;

    public String getName() {
        return mName;
    }

    public PersonProfileLike setName(String name) {
        mName = name;
        return this;
    }

    public String getCategory() {
        return mCategory;
    }

    public PersonProfileLike setCategory(String category) {
        mCategory = category;
        return this;
    }

    public String getLink() {
        return mLink;
    }

    public PersonProfileLike setLink(String link) {
        mLink = link;
        return this;
    }
}
