/*
 * Checks that a login-app-client-authorizable API holds a non-zero login app id and a non-empty
 * client secret. It then installs a LoginAppClientAuthStrategy on its SocialIdApi, so later
 * requests get that strategy's headers.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppClientAuthStrategy;

/**
 * Login App Client Authorization Strategy
 */
public class LoginAppClientAuthorizationStrategy extends SimpleAuthorizationStrategy {

    /**
     * Same object as the superclass field, typed narrowly to reach getLoginAppClientAuthorization.
     */
    private LoginAppClientAuthorizable mApi;

    public LoginAppClientAuthorizationStrategy(LoginAppClientAuthorizable api) {
        super(api);
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        LoginAppClientAuthorization loginAppClientAuthorization =
                mApi.getLoginAppClientAuthorization();

        if (loginAppClientAuthorization == null) {
            throw new UnauthorizedException("Login App Client Authorization must be set");
        }

        int loginAppId = loginAppClientAuthorization.getLoginAppId();
        String loginAppClientSecret = loginAppClientAuthorization.getLoginAppClientSecret();

        // A null secret and an empty secret are both rejected, as is an id of 0.
        if (loginAppId == 0 || loginAppClientSecret == null || loginAppClientSecret.isEmpty()) {
            throw new UnauthorizedException(
                    "Login App Id and Login App Client Secret must be set"
            );
        }

        // The id is passed as its decimal string. This replaces any strategy already set on the
        // shared SocialIdApi, so all later requests through it use client credentials.
        mApi.getApi().setAuthStrategy(
                new LoginAppClientAuthStrategy(String.valueOf(loginAppId), loginAppClientSecret)
        );
    }
}
