/*
 * Checks that a login-app-authorizable API holds a non-zero login app id and a non-empty secret.
 * It then installs a LoginAppAuthStrategy on its SocialIdApi, so later requests get that
 * strategy's headers.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppAuthStrategy;

/**
 * Login App Authorization Strategy
 */
public class LoginAppAuthorizationStrategy extends SimpleAuthorizationStrategy {

    /**
     * Same object as the superclass field, typed narrowly to reach getLoginAppAuthorization.
     */
    private LoginAppAuthorizable mApi;

    public LoginAppAuthorizationStrategy(LoginAppAuthorizable api) {
        super(api);
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        LoginAppAuthorization loginAppAuthorization = mApi.getLoginAppAuthorization();

        if (loginAppAuthorization == null) {
            throw new UnauthorizedException("Login App Authorization must be set");
        }

        int loginAppId = loginAppAuthorization.getLoginAppId();
        String loginAppSecret = loginAppAuthorization.getLoginAppSecret();

        // An id of 0 is treated as missing; for example, id 0 with secret "x" still throws.
        if (loginAppId == 0 || loginAppSecret == null || loginAppSecret.isEmpty()) {
            throw new UnauthorizedException("Login App Id and Login App Secret must be set");
        }

        // The id is passed as a string; for example, 42 becomes "42". This replaces any earlier
        // strategy on the shared SocialIdApi.
        mApi.getApi().setAuthStrategy(
                new LoginAppAuthStrategy(String.valueOf(loginAppId), loginAppSecret)
        );
    }
}
