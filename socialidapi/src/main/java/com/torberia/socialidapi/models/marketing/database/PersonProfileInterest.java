/*
 * Holds one interest of a person's profile as a name, a category and a link, all strings set
 * through setters that return the object.
 */
package com.torberia.socialidapi.models.marketing.database;

/**
 * An interest in a person's profile.
 */
public class PersonProfileInterest {
    private String mName;
    private String mCategory;
    /**
     * Kept as a plain string; nothing here checks that it is a well-formed link.
     */
    private String mLink;

    public String getName() {
        return mName;
    }

    public PersonProfileInterest setName(String name) {
        mName = name;
        return this;
    }

    public String getCategory() {
        return mCategory;
    }

    public PersonProfileInterest setCategory(String category) {
        mCategory = category;
        return this;
    }

    public String getLink() {
        return mLink;
    }

    public PersonProfileInterest setLink(String link) {
        mLink = link;
        return this;
    }
}
