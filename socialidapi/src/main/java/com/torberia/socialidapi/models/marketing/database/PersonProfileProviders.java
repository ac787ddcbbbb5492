package com.torberia.socialidapi.models.marketing.database;

import com.torberia.socialidapi.util.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The providers of a profile, one entry per provider.
 */
public class PersonProfileProviders {
    private final Map<Provider, PersonProfileProvider> mPersonProfileProviders = new LinkedHashMap<>();

    public Map<Provider, PersonProfileProvider> getPersonProfileProviders() {
        return mPersonProfileProviders;
    }

    /**
     * Stored under the provider's own Provider, replacing any earlier one.
     */
    public PersonProfileProviders setPersonProfileProvider(PersonProfileProvider provider) {
        mPersonProfileProviders.put(provider.getProvider(), provider);
        return this;
    }
}
