/*
 * Holds one person record: id, email, created and updated dates, and a nested PersonProfile. Every
 * setter returns this, so calls chain, for example new Person().setId(5).setEmail(...).
 */
package com.torberia.socialidapi.models.marketing.database;

import java.util.Date;

public class Person {

    /**
     * Snake_case names, one per field. PROFILE has the same text, "profile", as
     * PersonProfile.ROOT_KEY.
     */
    public static final String ID = "id";
    public static final String EMAIL = "email";
    public static final String CREATED = "created";
    public static final String UPDATED = "updated";
    public static final String PROFILE = "profile";

    private int mId;
    private String mEmail;
    /**
     * Both dates are stored as the caller's own Date objects, so changing such a Date later also
     * changes this record.
     */
    private Date mCreated;
    private Date mUpdated;
    private PersonProfile mProfile;

    public int getId() {
        return mId;
    }

    public Person setId(int id) {
        mId = id;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public Person setEmail(String email) {
        mEmail = email;
        return this;
    }

    public Date getCreated() {
        return mCreated;
    }

    public Person setCreated(Date created) {
        mCreated = created;
        return this;
    }

    public Date getUpdated() {
        return mUpdated;
    }

    public Person setUpdated(Date updated) {
        mUpdated = updated;
        return this;
    }

    public PersonProfile getProfile() {
        return mProfile;
    }

    public Person setProfile(PersonProfile profile) {
        mProfile = profile;
        return this;
    }
}
