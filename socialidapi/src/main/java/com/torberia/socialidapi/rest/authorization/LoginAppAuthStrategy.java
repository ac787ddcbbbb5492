/*
 * Builds Basic authorization headers from a login app id and secret, leaving all encoding to the
 * Basic strategy.
 */
package com.torberia.socialidapi.rest.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

public class LoginAppAuthStrategy extends AuthorizationBasicAuthStrategy {

    public LoginAppAuthStrategy(String loginAppId, String loginAppSecret) throws SocialIdApiException {
        super(loginAppId, loginAppSecret);
    }

}
