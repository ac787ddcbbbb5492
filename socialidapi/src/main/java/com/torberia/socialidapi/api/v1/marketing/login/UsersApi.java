package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.database.PersonProfileBuilder;
import com.torberia.socialidapi.builders.marketing.login.UserBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for login users: reading a user or its profile, updating its token, and moving it into
 * another user.
 */
public class UsersApi extends BaseApi implements AccountAuthorizable {

	private static final String sEndpoint = "/v1/marketing/login/users";
	private AccountAuthorization mAccountAuthorization;
	private AccountAuthorizationStrategy mAccountAuthStrategy;

	public UsersApi() {
		mAccountAuthStrategy = new AccountAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Get the user's data associated with the account.
	 * @param loginUserId
	 * @param fieldList A list of specific fields to return
	 * @return {@link User}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public User show(int loginUserId, List<String> fieldList) throws IOException, SocialIdApiException {
		mAccountAuthStrategy.verify();
		UserBuilder builder = new UserBuilder();
		Map<String, String> queryParams = new HashMap<String, String>();
		// The fields parameter is added only when the joined list is non-empty.
		String fields = Util.join(fieldList, ',');
		if (!fields.isEmpty()) {
			queryParams.put("fields", fields);
		}
		Response response = mApi.get(memberUrl(endpointBuilder(), null, loginUserId, queryParams), null);
		return builder.buildModel(response);
	}

	/**
	 * Get the associated profile for a user.
	 * @param loginUserId
	 * @param fieldList A list of specific fields to return
	 * @param refresh Sent as the "refresh" query parameter
	 * @return {@link PersonProfile}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public PersonProfile profile(int loginUserId, List<String> fieldList, boolean refresh) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		PersonProfileBuilder builder = new PersonProfileBuilder();
		Map<String, String> queryParams = new HashMap<String, String>();
		// refresh is always sent, as "true" or "false".
		queryParams.put("refresh", String.valueOf(refresh));
		// A null or empty list sends no fields parameter. Elements are comma-joined, so ["name",
		// "email"] gives "name,email"; a null element appears as the text null.
		if ((fieldList != null) && (!fieldList.isEmpty())) {
			StringBuilder sbFields = new StringBuilder();
			boolean first = true;
			for (String field : fieldList) {
				// Skipping the separator before the first element avoids a leading comma.
				if (first) {
					first = false;
				} else {
					sbFields.append(',');
				}
				sbFields.append(field);
			}
			queryParams.put("fields", sbFields.toString());
		}
		Response response = mApi.get(memberUrl(endpointBuilder(), "/profile", loginUserId, queryParams), null);
		return builder.buildModel(response);
	}

	/**
	 * Update the user's token.
	 * @param loginUserId
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void token(int loginUserId) throws IOException, SocialIdApiException {
		mAccountAuthStrategy.verify();
		// The token update is a PUT with neither body nor query parameters.
		mApi.putJson(memberUrl(endpointBuilder(), "/token", loginUserId, null), null, null);
	}

	/**
	 * Move a user to another user.
	 * @param fromLoginUserId
	 * @param toLoginUserId
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void moveTo(int fromLoginUserId, int toLoginUserId) throws IOException, SocialIdApiException {
		mAccountAuthStrategy.verify();
		// fromLoginUserId is the member id, and the target id is part of the suffix. Moving 7 to 9
		// uses the suffix "/move_to/9".
		mApi.putJson(memberUrl(endpointBuilder(), "/move_to/" + toLoginUserId, fromLoginUserId, null), null, null);
	}

	/*
	 * Account Authentication Methods
	 */

	@Override
	public AccountAuthorization getAccountAuthorization() {
		return mAccountAuthorization;
	}

	public UsersApi setAccountAuthorization(AccountAuthorization auth) {
		mAccountAuthorization = auth;
		return this;
	}

	/*
	 * Helper Methods
	 */

	private StringBuilder endpointBuilder() {
		return new StringBuilder(sEndpoint);
	}

}
