/*
 * Holds one provider's picture URLs keyed by size, kept in the order the sizes were first added.
 */
package com.torberia.socialidapi.models.marketing.database;

import com.torberia.socialidapi.util.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The picture URLs of one provider, keyed by size.
 */
public class PersonProfilePictureUrl {
    private Provider mProvider;
    private final Map<String, String> mPictureUrls = new LinkedHashMap<>();

    public Provider getProvider() {
        return mProvider;
    }

    public PersonProfilePictureUrl setProvider(Provider provider) {
        mProvider = provider;
        return this;
    }

    /**
     * Returns the map itself, so a caller's changes to it show up in this object.
     */
    public Map<String, String> getPictureUrls() {
        return mPictureUrls;
    }

    /**
     * A size already present gets its URL replaced but keeps its first position, since
     * LinkedHashMap keeps insertion order on re-insert.
     */
    public PersonProfilePictureUrl setPictureUrl(String size, String pictureUrl) {
        mPictureUrls.put(size, pictureUrl);
        return this;
    }
}
