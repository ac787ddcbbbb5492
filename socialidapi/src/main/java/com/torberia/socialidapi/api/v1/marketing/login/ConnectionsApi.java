/*
 * Manages login connections over the marketing API: deleting or keeping alive an existing
 * connection by its id, and creating an email connection under a given login app. Each action
 * first checks the account authorization, which the caller sets through setAccountAuthorization
 * and the strategy reads back through this AccountAuthorizable instance. Delete and keep-alive
 * address the same member path and differ only in HTTP method. Creation uses a separate path
 * template with the app id filled in, and none of the actions read the response.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.ConnectionAttributes;
import com.torberia.socialidapi.serializers.json.marketing.login.ConnectionAttributesJsonSerializer;

import java.io.IOException;

public class ConnectionsApi extends BaseApi implements AccountAuthorizable {

	private static final String sEndpoint = "/v1/marketing/login/connections";
	/**
	 * ':loginAppId' is a placeholder that createEndpointBuilder replaces with the numeric app id
	 * before the request is built.
	 */
	private static final String sCreateEndpoint = "/v1/marketing/login/apps/:loginAppId/connections";
	private AccountAuthorization mAccountAuthorization;
	private AccountAuthorizationStrategy mAccountAuthStrategy;

	public ConnectionsApi() {
		mAccountAuthStrategy = new AccountAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Delete a specific connection.
	 * @param connectionId
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void delete(String connectionId) throws IOException, SocialIdApiException {
		// If verification throws, the DELETE is never sent.
		mAccountAuthStrategy.verify();
		mApi.delete(memberUrl(endpointBuilder(), null, connectionId, null), null);
	}

	/**
	 * Create an email connection for a login app.
	 * @param loginAppId
	 * @param connectionAttributes
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void create(int loginAppId, ConnectionAttributes connectionAttributes) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		ConnectionAttributesJsonSerializer serializer = new ConnectionAttributesJsonSerializer();
		String params = serializer.buildJson(connectionAttributes, false).toString();
		// Posts the JSON to the app's connections path plus '/email'; the response is not returned
		// to the caller.
		mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), "/email", null), null, params);
	}

	/**
	 * Keep a connection alive.
	 * @param connectionId
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void keepAlive(String connectionId) throws IOException, SocialIdApiException {
		mAccountAuthStrategy.verify();
		// Uses the same member URL as delete, but sent as a POST, with null passed for both
		// remaining arguments.
		mApi.postJson(memberUrl(endpointBuilder(), null, connectionId, null), null, null);
	}

	/*
	 * Account Authentication Methods
	 */

	@Override
	public AccountAuthorization getAccountAuthorization() {
		return mAccountAuthorization;
	}

	public ConnectionsApi setAccountAuthorization(AccountAuthorization auth) {
		mAccountAuthorization = auth;
		return this;
	}

	/*
	 * Helper Methods
	 */

	private StringBuilder endpointBuilder() {
		return new StringBuilder(sEndpoint);
	}

	private StringBuilder createEndpointBuilder(int loginAppId) {
		// For loginAppId 42 this yields /v1/marketing/login/apps/42/connections; a negative id
		// such as -3 is inserted as-is, giving /apps/-3/connections.
		return new StringBuilder(sCreateEndpoint.replaceFirst(":loginAppId", String.valueOf(loginAppId)));
	}

}
