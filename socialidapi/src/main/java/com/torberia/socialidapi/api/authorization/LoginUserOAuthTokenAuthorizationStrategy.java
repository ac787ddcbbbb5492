/*
 * Checks that a login-user OAuth-token-authorizable API holds a non-empty login user token. It
 * then installs a LoginUserOAuthTokenAuthStrategy built from that token on its SocialIdApi, so
 * later requests get that strategy's headers.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginUserOAuthTokenAuthStrategy;

/**
 * Login User OAuth Token Authorization Strategy
 */
public class LoginUserOAuthTokenAuthorizationStrategy extends SimpleAuthorizationStrategy {

    /**
     * Same object as the superclass field, typed narrowly to reach
     * getLoginUserOAuthTokenAuthorization.
     */
    private LoginUserOAuthTokenAuthorizable mApi;

    public LoginUserOAuthTokenAuthorizationStrategy(LoginUserOAuthTokenAuthorizable api) {
        super(api);
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        LoginUserOAuthTokenAuthorization userOAuthTokenAuthorization =
                mApi.getLoginUserOAuthTokenAuthorization();

        if (userOAuthTokenAuthorization == null) {
            throw new UnauthorizedException("Login User OAuth Token Authorization must be set");
        }

        String loginUserToken = userOAuthTokenAuthorization.getLoginUserToken();

        // Only the token is checked, and both null and "" are rejected.
        if (loginUserToken == null || loginUserToken.isEmpty()) {
            throw new UnauthorizedException("Login User Token must be set");
        }

        // Replaces any earlier strategy on the shared SocialIdApi.
        mApi.getApi().setAuthStrategy(
                new LoginUserOAuthTokenAuthStrategy(loginUserToken)
        );
    }
}
