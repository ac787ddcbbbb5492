package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginAppOAuthTokenAuthStrategy;

/**
 * An AuthorizationStrategy used to authorize with a Login App OAuth token.
 */
public class LoginAppOAuthTokenAuthorizationStrategy implements AuthorizationStrategy {
    private LoginAppOAuthTokenAuthorizable mApi;

    // Constructors

    public LoginAppOAuthTokenAuthorizationStrategy(LoginAppOAuthTokenAuthorizable api) { mApi = api; }

    /**
     * Sets a SocialIdApi with a new LoginAppOAuthTokenAuthStrategy on the provided api object.
     */
    @Override
    public void verify() throws SocialIdApiException {
        // The authorization is read on each verify, so a token replaced after construction is
        // used.
        LoginAppOAuthTokenAuthorization authorization = mApi.getLoginAppOAuthTokenAuthorization();

        if (authorization == null) throw new UnauthorizedException("Login App OAuth Token Authorization must be set");

        String token = authorization.getLoginAppToken();

        // An empty token is rejected like a null one.
        if (token == null || token.isEmpty()) throw new UnauthorizedException("Login App Token must be set");

        // On success, the target's api is replaced with a new SocialIdApi. When a check throws,
        // setApi is never called.
        mApi.setApi(new SocialIdApi(new LoginAppOAuthTokenAuthStrategy(token)));
    }
}
