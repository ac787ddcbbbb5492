/*
 * Sends a login user OAuth token as a Bearer authorization header.
 */
package com.torberia.socialidapi.rest.authorization;

public class LoginUserOAuthTokenAuthStrategy extends BearerTokenAuthStrategy {

    public LoginUserOAuthTokenAuthStrategy(String loginUserOAuthToken) {
        super(loginUserOAuthToken);
    }

}
