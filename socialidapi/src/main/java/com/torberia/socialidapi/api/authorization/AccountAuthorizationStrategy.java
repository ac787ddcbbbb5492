/*
 * Checks that an account-authorizable API holds a non-zero account id and a non-empty secret. It
 * then installs an AccountAuthStrategy on that API's SocialIdApi, so later requests get that
 * strategy's headers.
 */
package com.torberia.socialidapi.api.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.rest.authorization.AccountAuthStrategy;

/**
 * Account Authorization Strategy
 */
public class AccountAuthorizationStrategy extends SimpleAuthorizationStrategy {

    /**
     * Same object as the superclass field, kept here with the narrower type to reach
     * getAccountAuthorization.
     */
    private AccountAuthorizable mApi;

    public AccountAuthorizationStrategy(AccountAuthorizable api) {
        super(api);
        this.mApi = api;
    }

    @Override
    public void verify() throws SocialIdApiException {
        AccountAuthorization accountAuthorization = mApi.getAccountAuthorization();

        if (accountAuthorization == null) {
            throw new UnauthorizedException("Account Authorization must be set");
        }

        int accountId = accountAuthorization.getAccountId();
        String accountSecret = accountAuthorization.getAccountSecret();

        // An id of 0 counts as unset, so id 0 with any secret is rejected.
        if (accountId == 0 || accountSecret == null || accountSecret.isEmpty()) {
            throw new UnauthorizedException("Account Id and Account Secret must be set");
        }

        // Replaces any earlier strategy on the shared SocialIdApi, affecting every caller of that
        // instance.
        mApi.getApi().setAuthStrategy(
                new AccountAuthStrategy(String.valueOf(accountId), accountSecret)
        );
    }
}
