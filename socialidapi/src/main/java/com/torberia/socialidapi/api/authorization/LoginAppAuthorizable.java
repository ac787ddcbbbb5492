package com.torberia.socialidapi.api.authorization;

/**
 * Used to mark an object as requiring an Login App API AuthorizationStrategy and provide the
 * reference to the LoginAppAuthorization object used in the LoginAppAuthorizationStrategy.
 */
public interface LoginAppAuthorizable extends Authorizable {
    /**
     * May return null; verify then throws UnauthorizedException instead of setting an api.
     */
    LoginAppAuthorization getLoginAppAuthorization();
}
