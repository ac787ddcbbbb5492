/*
 * Sends a login app OAuth token as a Bearer authorization header.
 */
package com.torberia.socialidapi.rest.authorization;

public class LoginAppOAuthTokenAuthStrategy extends BearerTokenAuthStrategy {

    public LoginAppOAuthTokenAuthStrategy(String loginAppOAuthToken)  {
        super(loginAppOAuthToken);
    }

}
