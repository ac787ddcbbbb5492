/*
 * Lists the social apps linked to a login app with a GET on the social_apps path and turns the
 * response into a list of SocialApp models. It is authorized by a LoginAppAuthorization rather
 * than an account authorization. The caller sets it through setLoginAppAuthorization, and the
 * strategy, given this instance, checks it before the request.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.SocialAppBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.SocialApp;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;
import java.util.List;

public class SocialAppsApi extends BaseApi implements LoginAppAuthorizable {

	private static final String sEndpoint = "/v1/marketing/login/apps/social_apps";
	private LoginAppAuthorization mLoginAppAuthorization;
	private LoginAppAuthorizationStrategy mLoginAppAuthStrategy;

	public SocialAppsApi() {
		mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	public List<SocialApp> index() throws IOException, SocialIdApiException {
		// If the check throws, no GET is sent.
		mLoginAppAuthStrategy.verify();
		Response response = mApi.get(collectionUrl(endpointBuilder(), null, null), null);
		SocialAppBuilder builder = new SocialAppBuilder();
		// buildList yields the List<SocialApp> this method returns, unlike the single-model
		// builders used by the other classes.
		return builder.buildList(response);
	}

	/*
	 * Login App Authentication Methods
	 */

	@Override
	public LoginAppAuthorization getLoginAppAuthorization() {
		return mLoginAppAuthorization;
	}

	public SocialAppsApi setLoginAppAuthorization(LoginAppAuthorization loginAppAuth) {
		mLoginAppAuthorization = loginAppAuth;
		return this;
	}

	/*
	 * Helper Methods
	 */

	private StringBuilder endpointBuilder() {
		return new StringBuilder(sEndpoint);
	}

}
