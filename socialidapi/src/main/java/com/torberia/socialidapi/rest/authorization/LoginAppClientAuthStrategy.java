/*
 * Builds Basic authorization headers from a login app id and its client secret, encoded by the
 * Basic strategy.
 */
package com.torberia.socialidapi.rest.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

public class LoginAppClientAuthStrategy extends AuthorizationBasicAuthStrategy {

    public LoginAppClientAuthStrategy(String loginAppId, String loginAppClientSecret) throws SocialIdApiException {
        super(loginAppId, loginAppClientSecret);
    }
}
