/*
 * Builds Basic authorization headers from an account id and secret by passing both to the shared
 * Basic strategy.
 */
package com.torberia.socialidapi.rest.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

public class AccountAuthStrategy extends AuthorizationBasicAuthStrategy {

    public AccountAuthStrategy(String accountId, String accountSecret) throws SocialIdApiException {
        super(accountId, accountSecret);
    }

}
