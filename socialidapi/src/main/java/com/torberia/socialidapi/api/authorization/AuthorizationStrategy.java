package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

/**
 * Verifies that the authorization data needed by an API call is set.
 * <p/>
 * Implementations set a SocialIdApi with the matching AuthStrategy on the authorizable object
 * depending on what level access is required (i.e. Account, LoginApp, and LoginUser OAuth).
 */
public interface AuthorizationStrategy {
    /**
     * Throws UnauthorizedException when required data is missing. Otherwise it sets a new
     * SocialIdApi on the target.
     */
    void verify() throws SocialIdApiException;
}
