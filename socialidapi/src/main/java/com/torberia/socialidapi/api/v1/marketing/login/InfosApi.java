/*
 * Looks up the sign-in info tied to a token with a GET on the login info path, passing the API
 * secret, the token and an optional field list as query parameters. It uses a
 * SimpleAuthorizationStrategy instead of an account authorization, so the class has no
 * authorization setter of its own.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.SimpleAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.SignInInfoBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.SignInInfo;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfosApi extends BaseApi {

	private static final String sEndpoint = "/v1/marketing/login/info";
	private SimpleAuthorizationStrategy mSimpleAuthStrategy;

	public InfosApi() {
		mSimpleAuthStrategy = new SimpleAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Show info associated with a token.
	 * @param apiSecret API Secret
	 * @param token Token
	 * @param fieldList A list of specific fields to return
	 * @return {@link SignInInfo}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignInInfo show(String apiSecret, String token, List<String> fieldList) throws IOException,
			SocialIdApiException {
		mSimpleAuthStrategy.verify();
		SignInInfoBuilder builder = new SignInInfoBuilder();
		// Both api_secret and token travel in the query string, and HashMap gives the parameters
		// no fixed order.
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("api_secret", apiSecret);
		queryParams.put("token", token);
		String fields = Util.join(fieldList, ',');
		// When the joined field string is empty, the fields parameter is left out entirely rather
		// than sent blank.
		if (!fields.isEmpty()) {
			queryParams.put("fields", fields);
		}
		Response response = mApi.get(collectionUrl(endpointBuilder(), null, queryParams), null);
		return builder.buildModel(response);
	}

	/*
	 * Helper Methods
	 */

	private StringBuilder endpointBuilder() {
		return new StringBuilder(sEndpoint);
	}

}
