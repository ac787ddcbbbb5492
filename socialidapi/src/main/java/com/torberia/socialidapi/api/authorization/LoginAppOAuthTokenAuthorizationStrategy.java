/*
 * Checks that a login-app OAuth-token-authorizable API holds a non-empty login app token. It then
 * installs a LoginAppOAuthTokenAuthStrategy built from that token on its SocialIdApi, so later
 * requests get that strategy's headers.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppOAuthTokenAuthStrategy;

/**
 * Login App OAuth Token Authorization Strategy
 */
public class LoginAppOAuthTokenAuthorizationStrategy extends SimpleAuthorizationStrategy {

    /**
     * Same object as the superclass field, typed narrowly to reach
     * getLoginAppOAuthTokenAuthorization.
     */
    private LoginAppOAuthTokenAuthorizable mApi;

    public LoginAppOAuthTokenAuthorizationStrategy(LoginAppOAuthTokenAuthorizable api) {
        super(api);
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        LoginAppOAuthTokenAuthorization appOAuthTokenAuthorization =
                mApi.getLoginAppOAuthTokenAuthorization();

        if (appOAuthTokenAuthorization == null) {
            throw new UnauthorizedException("Login App OAuth Token Authorization must be set");
        }

        String loginAppToken = appOAuthTokenAuthorization.getLoginAppToken();

        // Unlike the id-based strategies, only the token is checked, and both null and "" are
        // rejected.
        if (loginAppToken == null || loginAppToken.isEmpty()) {
            throw new UnauthorizedException("Login App Token must be set");
        }

        // Replaces any earlier strategy on the shared SocialIdApi.
        mApi.getApi().setAuthStrategy(
                new LoginAppOAuthTokenAuthStrategy(loginAppToken)
        );
    }
}
