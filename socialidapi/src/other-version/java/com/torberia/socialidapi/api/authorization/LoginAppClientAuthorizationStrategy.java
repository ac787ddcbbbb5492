/*
 * Follows the same check-then-install flow for Login App client credentials. It reads the
 * LoginAppClientAuthorization and rejects a null object, a zero id or an empty secret with
 * UnauthorizedException. Only after those checks pass does it set a SocialIdApi built on
 * LoginAppClientAuthStrategy.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppClientAuthStrategy;

/**
 * An AuthorizationStrategy used to authorize against the Login App Client API.
 */
public class LoginAppClientAuthorizationStrategy implements AuthorizationStrategy {
    private LoginAppClientAuthorizable mApi;

    // Constructors

    public LoginAppClientAuthorizationStrategy(LoginAppClientAuthorizable api) { mApi = api; }

    /**
     * Sets a SocialIdApi with a new LoginAppClientAuthStrategy on the provided api object.
     */
    @Override
    public void verify() throws SocialIdApiException {
        // The authorization is read when verify runs, not at construction, so changes made to it
        // after this strategy is built are still seen.
        LoginAppClientAuthorization authorization = mApi.getLoginAppClientAuthorization();

        if (authorization == null) throw new UnauthorizedException("Login App Client Authorization must be set");

        int appId = authorization.getLoginAppId();
        String appSecret = authorization.getLoginAppClientSecret();

        // For example, id 7 with secret "" throws here, and setApi is never called.
        if (appId == 0 || appSecret == null || appSecret.isEmpty()) throw new UnauthorizedException("Login App Id and Login App Client Secret must be set");

        mApi.setApi(new SocialIdApi(new LoginAppClientAuthStrategy(String.valueOf(appId), appSecret)));
    }
}
