/*
 * Sends a people search to the marketing database endpoint and turns the reply into a
 * PersonSearchResult. The caller first supplies an AccountAuthorization through
 * setAccountAuthorization. The strategy built in the constructor holds this instance and is
 * checked at the start of search. Only after that are the attributes serialized to JSON and posted
 * to the search path.
 */
package com.torberia.socialidapi.api.v1.marketing.database;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.database.PersonSearchResultBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.database.PeopleSearchAttributes;
import com.torberia.socialidapi.models.marketing.database.PersonSearchResult;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.database.PeopleSearchAttributesJsonSerializer;

import java.io.IOException;

public class SearchApi extends BaseApi implements AccountAuthorizable {

	private static final String sEndpoint = "/v1/marketing/database/people";
	private AccountAuthorization mAccountAuthorization;
	private AccountAuthorizationStrategy mAccountAuthStrategy;

	public SearchApi() {
		// The strategy is handed this instance as its AccountAuthorizable rather than an
		// authorization value, since none is set yet when the constructor runs.
		mAccountAuthStrategy = new AccountAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Search for people in the database.
	 * @return {@link PersonSearchResult}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public PersonSearchResult search(PeopleSearchAttributes attrs) throws IOException, SocialIdApiException {
		// This check runs before anything else is built, so if it throws, no JSON is made and no
		// request is sent.
		mAccountAuthStrategy.verify();
		PersonSearchResultBuilder builder = new PersonSearchResultBuilder();
		PeopleSearchAttributesJsonSerializer serializer = new PeopleSearchAttributesJsonSerializer();
		String params = serializer.buildJson(attrs, false).toString();
		// Posts to the base path with the '/search' suffix and no query parameters, then hands the
		// response straight to the builder.
		Response response = mApi.postJson(collectionUrl(endpointBuilder(), "/search", null), null, params);
		return builder.buildModel(response);
	}

	/*
	 * Account Authentication Methods
	 */

	@Override
	public AccountAuthorization getAccountAuthorization() {
		return mAccountAuthorization;
	}

	public SearchApi setAccountAuthorization(AccountAuthorization auth) {
		mAccountAuthorization = auth;
		return this;
	}

	/*
	 * Helper Methods
	 */

	private StringBuilder endpointBuilder() {
		// A new builder per call means one request's path never shares a mutable buffer with
		// another.
		return new StringBuilder(sEndpoint);
	}

}
