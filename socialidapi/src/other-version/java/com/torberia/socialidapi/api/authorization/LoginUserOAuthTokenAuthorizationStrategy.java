/*
 * Requires a non-empty Login User token from a LoginUserOAuthTokenAuthorizable object and gives
 * that object a SocialIdApi that authenticates with the token through
 * LoginUserOAuthTokenAuthStrategy. Each successful verify builds a new SocialIdApi, so calling it
 * again after the token changes picks up the new token.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.LoginUserOAuthTokenAuthStrategy;

/**
 * An AuthorizationStrategy used to authorize with a Login User OAuth token.
 */
public class LoginUserOAuthTokenAuthorizationStrategy implements AuthorizationStrategy {
    private LoginUserOAuthTokenAuthorizable mApi;

    // Constructors

    public LoginUserOAuthTokenAuthorizationStrategy(LoginUserOAuthTokenAuthorizable api) {
        mApi = api;
    }

    /**
     * Sets a SocialIdApi with a new LoginUserOAuthTokenAuthStrategy on the provided api object.
     */
    @Override
    public void verify() throws SocialIdApiException {
        LoginUserOAuthTokenAuthorization authorization = mApi.getLoginUserOAuthTokenAuthorization();

        if (authorization == null) throw new UnauthorizedException("Login User OAuth Token Authorization must be set");

        String token = authorization.getLoginUserToken();

        // A null authorization, a null token and an empty token each throw UnauthorizedException.
        // The null-authorization case carries a different message from the other two.
        if (token == null || token.isEmpty()) throw new UnauthorizedException("Login User Token must be set");

        mApi.setApi(new SocialIdApi(new LoginUserOAuthTokenAuthStrategy(token)));
    }
}
