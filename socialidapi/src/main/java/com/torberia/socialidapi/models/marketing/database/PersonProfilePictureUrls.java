package com.torberia.socialidapi.models.marketing.database;

import com.torberia.socialidapi.util.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The picture URLs of a profile, one entry per provider.
 */
public class PersonProfilePictureUrls {
    private final Map<Provider, PersonProfilePictureUrl> mPersonProfilePictureUrls = new LinkedHashMap<>();

    public Map<Provider, PersonProfilePictureUrl> getPersonProfilePictureUrls() {
        return mPersonProfilePictureUrls;
    }

    /**
     * Stored under the picture URL's own provider, replacing any earlier one.
     */
    public PersonProfilePictureUrls setPersonProfilePictureUrl(PersonProfilePictureUrl pictureUrl) {
        mPersonProfilePictureUrls.put(pictureUrl.getProvider(), pictureUrl);
        return this;
    }
}
