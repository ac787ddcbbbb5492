package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;

/**
 * Interface for all API resources that require authorization
 */
@SuppressWarnings("unused")
public interface Authorizable {

    /**
     * Set the API for this resource
     * @param api API instance this resource requires
     */
    void setApi(SocialIdApi api);

    /**
     * Get the current API being used
     * @return SocialIdApi instance being used
     */
    SocialIdApi getApi();
}
