package com.torberia.socialidapi.api.authorization;

/**
 * Used to mark an object as requiring an Login App Client API AuthorizationStrategy and provide the
 * reference to the LoginAppClientAuthorization object used in the
 * LoginAppClientAuthorizationStrategy.
 */
public interface LoginAppClientAuthorizable extends Authorizable {
    /**
     * May return null; verify then throws UnauthorizedException instead of setting an api.
     */
    LoginAppClientAuthorization getLoginAppClientAuthorization();
}
