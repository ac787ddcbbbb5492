/*
 * Performs the base verification, checking only that the wrapped Authorizable has a SocialIdApi
 * set.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;

/**
 * Simple Authorization Strategy
 */
public class SimpleAuthorizationStrategy implements AuthorizationStrategy {

    private Authorizable mApi;

    public SimpleAuthorizationStrategy(Authorizable api) {
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        SocialIdApi api = mApi.getApi();

        if (api == null) {
            // A missing SocialIdApi is reported as IllegalStateException, an unchecked exception,
            // rather than as a SocialIdApiException.
            throw new IllegalStateException("Social Id Api must be set");
        }
    }
}
