/*
 * Posts a Facebook update for one login user. After the account authorization check, the update
 * attributes are serialized to JSON and sent to that user's '/updates/facebook' member path under
 * the login users base path. The caller sets the authorization through setAccountAuthorization,
 * and the strategy reads it through this instance. Nothing from the response is returned.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.FacebookUpdateAttributes;
import com.torberia.socialidapi.serializers.json.marketing.FacebookUpdateAttributesJsonSerializer;

import java.io.IOException;

public class FacebookApi extends BaseApi implements AccountAuthorizable {

	private static final String sEndpoint = "/v1/marketing/login/users";
	private AccountAuthorization mAccountAuthorization;
	private AccountAuthorizationStrategy mAccountAuthStrategy;

	public FacebookApi() {
		mAccountAuthStrategy = new AccountAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Send a Facebook update for a user.
	 * @param loginUserId
	 * @param attrs
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public void facebookUpdate(int loginUserId, FacebookUpdateAttributes attrs) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		FacebookUpdateAttributesJsonSerializer serializer = new FacebookUpdateAttributesJsonSerializer();
		// Unlike the credential serializers used for sign-ins, this serializer is called with true
		// as its second argument.
		String params = serializer.buildJson(attrs, true).toString();
		// loginUserId is passed as an int and placed into the member path by memberUrl, ahead of
		// the '/updates/facebook' suffix.
		mApi.postJson(memberUrl(endpointBuilder(), "/updates/facebook", loginUserId, null), null, params);
	}

	/*
	 * Account Authentication Methods
	 */

	@Override
	public AccountAuthorization getAccountAuthorization() {
		return mAccountAuthorization;
	}

	public FacebookApi setAccountAuthorization(AccountAuthorization auth) {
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
