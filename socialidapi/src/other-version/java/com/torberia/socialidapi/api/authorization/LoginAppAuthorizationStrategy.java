/*
 * Verifies the app id and secret of a LoginAppAuthorizable object. When both are present, it
 * replaces the object's api with a SocialIdApi that uses LoginAppAuthStrategy. Any failure throws
 * UnauthorizedException before setApi runs, so the object's previous api is left as it was.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppAuthStrategy;

/**
 * An AuthorizationStrategy used to authorize against the Login App API.
 */
public class LoginAppAuthorizationStrategy implements AuthorizationStrategy {
    private LoginAppAuthorizable mApi;

    // Constructors

    public LoginAppAuthorizationStrategy(LoginAppAuthorizable api) { mApi = api; }

    /**
     * Sets a SocialIdApi with a new LoginAppAuthStrategy on the provided api object.
     */
    @Override
    public void verify() throws SocialIdApiException {
        LoginAppAuthorization authorization = mApi.getLoginAppAuthorization();

        if (authorization == null) throw new UnauthorizedException("Login App Authorization must be set");

        int appId = authorization.getLoginAppId();
        String appSecret = authorization.getLoginAppSecret();

        // Zero stands for an unset id because the field is a primitive int. The id is passed on as
        // its decimal string.
        if (appId == 0 || appSecret == null || appSecret.isEmpty()) throw new UnauthorizedException("Login App Id and Login App Secret must be set");

        mApi.setApi(new SocialIdApi(new LoginAppAuthStrategy(String.valueOf(appId), appSecret)));
    }
}
