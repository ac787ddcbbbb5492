/*
 * Checks that an AccountAuthorizable object carries an account id and secret, then gives it a
 * SocialIdApi that authenticates with an AccountAuthStrategy. verify must run before the object
 * makes any requests, because it is the step that sets the object's api.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.AccountAuthStrategy;

/**
 * An AuthorizationStrategy used to authorize against the Account API.
 */
public class AccountAuthorizationStrategy implements AuthorizationStrategy {
    private AccountAuthorizable mApi;

    // Constructors

    public AccountAuthorizationStrategy(AccountAuthorizable api) { this.mApi = api; }


    /**
     * Sets a SocialIdApi with a new AccountAuthStrategy on the provided api object.
     */
    @Override
    public void verify() throws SocialIdApiException {
        AccountAuthorization authorization = mApi.getAccountAuthorization();

        if (authorization == null)  throw new UnauthorizedException("Account Authorization must be set");

        int accountId = authorization.getAccountId();
        String accountSecret = authorization.getAccountSecret();

        // An id of 0, or a null or empty secret, fails here. For id 42 the auth strategy receives
        // the string "42".
        if (accountId == 0 || accountSecret == null || accountSecret.isEmpty()) throw new UnauthorizedException("Account Id and Account Secret must be set");

        mApi.setApi(new SocialIdApi(new AccountAuthStrategy(String.valueOf(accountId), accountSecret)));
    }
}
