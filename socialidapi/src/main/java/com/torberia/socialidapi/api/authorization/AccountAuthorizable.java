package com.torberia.socialidapi.api.authorization;

/**
 * Used to mark an object as requiring an Account API AuthorizationStrategy and provide the reference
 * to the AccountAuthorization object used in the AccountAuthorizationStrategy.
 */
public interface AccountAuthorizable extends Authorizable {
    /**
     * May return null; verify then throws UnauthorizedException instead of setting an api.
     */
    AccountAuthorization getAccountAuthorization();
}
