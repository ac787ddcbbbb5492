package com.torberia.socialidapi.api.authorization;

/**
 * Used to mark an object as requiring an Login App OAuth Token API AuthorizationStrategy and provide
 * the reference to the LoginAppOAuthTokenAuthorization object used in the
 * LoginAppOAuthTokenAuthorizationStrategy.
 */
public interface LoginAppOAuthTokenAuthorizable extends Authorizable {
    /**
     * May return null; verify then throws UnauthorizedException instead of setting an api.
     */
    LoginAppOAuthTokenAuthorization getLoginAppOAuthTokenAuthorization();
}
