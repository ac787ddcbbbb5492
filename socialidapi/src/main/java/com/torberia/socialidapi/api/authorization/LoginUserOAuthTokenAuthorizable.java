package com.torberia.socialidapi.api.authorization;

/**
 * Used to mark an object as requiring an Login User OAuth Token API AuthorizationStrategy and provide
 * the reference to the LoginUserOAuthTokenAuthorization object used in the
 * LoginUserOAuthTokenAuthorizationStrategy.
 */
public interface LoginUserOAuthTokenAuthorizable extends Authorizable {
    /**
     * May return null; verify then throws UnauthorizedException instead of setting an api.
     */
    LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization();
}
