/*
 * Holds one account of a person at a single provider, with its id, picture URL, profile URL and
 * username, all set through chaining setters.
 */
package com.torberia.socialidapi.models.marketing.database;

import com.torberia.socialidapi.util.Provider;

/**
 * A person's account at one provider, from the profile's "providers" object.
 */
public class PersonProfileProvider {
    /**
     * PersonProfileProviders stores entries under this value, so two entries with the same
     * provider replace each other there, and it should be set before such an entry is added.
     */
    private Provider mProvider;
    /**
     * The provider's id for the account, held as a string rather than a number.
     */
    private String mId;
    private String mPictureUrl;
    private String mProfileUrl;
    private String mUsername;

    public Provider getProvider() {
        return mProvider;
    }

    public PersonProfileProvider setProvider(Provider provider) {
        mProvider = provider;
        return this;
    }

    public String getId() {
        return mId;
    }

    public PersonProfileProvider setId(String id) {
        mId = id;
        return this;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public PersonProfileProvider setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
        return this;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public PersonProfileProvider setProfileUrl(String profileUrl) {
        mProfileUrl = profileUrl;
        return this;
    }

    public String getUsername() {
        return mUsername;
    }

    public PersonProfileProvider setUsername(String username) {
        mUsername = username;
        return this;
    }
}
