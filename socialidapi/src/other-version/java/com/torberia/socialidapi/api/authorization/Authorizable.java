package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;

/**
 * Base interface for objects that need an authorized SocialIdApi. Requires a basic contract to set
 * the API on the object.
 */
public interface Authorizable {
    /**
     * Called by a strategy's verify with a SocialIdApi carrying the matching auth strategy.
     */
    void setApi(SocialIdApi socialIdApi);
}
