/*
 * Runs a people search against the marketing database for an account-authorized caller. search
 * verifies the account authorization, turns the search attributes into a JSON body, and posts it
 * to the people collection's search path. It then builds a PersonSearchResult from the response.
 * The client must be set through setApi before search runs, or the call on mApi throws a
 * NullPointerException.
 */
package com.torberia.socialidapi.api.v1.marketing.database;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.database.PeopleSearchAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.database.PersonSearchResultBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.database.PeopleSearchAttributes;
import com.torberia.socialidapi.models.marketing.database.PersonSearchResult;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;

public class SearchApi extends BaseApi implements AccountAuthorizable {
    private static final String sEndpoint = "/v1/marketing/database/people";

    /**
     * This private field hides the mApi that subclasses of BaseApi can otherwise reach, so only
     * the setApi override below fills the client this class sends through.
     */
    private SocialIdApi mApi;
    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public SearchApi() { }

    /*****
     * account authorized
     *****/
    public PersonSearchResult search(PeopleSearchAttributes peopleSearchAttributes)
            throws IOException, SocialIdApiException {
        // Verification happens before the body or URL is built, so a failed check sends nothing.
        mAccountAuthStrategy.verify();

        String body = new PeopleSearchAttributesBuilder()
                .buildJson(peopleSearchAttributes, false).toString();
        // Collection URL with the "/search" suffix and no query params; the criteria travel in the
        // POST body rather than in the URL.
        Response r = mApi.postJson(
                collectionUrl(endpointBuilder(), "/search", null), null, body);
        return new PersonSearchResultBuilder().buildModel(r);
    }

    @Override
    public void setApi(SocialIdApi api) {
        mApi = api;
    }

    /*****
     * AccountAuthorizable override
     *****/
    @Override
    public AccountAuthorization getAccountAuthorization() {
        return mAccountAuthorization;
    }

    /**
     * Returns this so the authorization can be set in the same expression that creates the object.
     */
    public SearchApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }
}
