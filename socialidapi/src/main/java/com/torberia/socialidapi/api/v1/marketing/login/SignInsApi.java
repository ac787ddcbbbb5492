/*
 * Reads and creates login sign-ins through the marketing API. Reading uses the sign_ins member
 * path by id, while every create overload posts to the sign_ins path under a specific login app. A
 * suffix picks the provider: none for plain SignInAttributes, or '/facebook', '/linkedin',
 * '/twitter' or '/gplus' for the matching credential type. Each action checks the account
 * authorization first, serializes its attributes to JSON where needed, and turns the response into
 * a SignIn through SignInBuilder. The caller must set the authorization through
 * setAccountAuthorization, and the strategy reads it back through this instance.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.SignInBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;
import com.torberia.socialidapi.models.marketing.GplusCredentialAttributes;
import com.torberia.socialidapi.models.marketing.LinkedinCredentialAttributes;
import com.torberia.socialidapi.models.marketing.TwitterCredentialAttributes;
import com.torberia.socialidapi.models.marketing.login.SignIn;
import com.torberia.socialidapi.models.marketing.login.SignInAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.FacebookCredentialAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.GplusCredentialAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.LinkedinCredentialAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.TwitterCredentialAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.login.SignInAttributesJsonSerializer;

import java.io.IOException;

public class SignInsApi extends BaseApi implements AccountAuthorizable {

	private static final String sEndpoint = "/v1/marketing/login/sign_ins";
	/**
	 * The ':loginAppId' placeholder is filled by createEndpointBuilder before any create request
	 * is sent.
	 */
	private static final String sCreateEndpoint = "/v1/marketing/login/apps/:loginAppId/sign_ins";
	private AccountAuthorization mAccountAuthorization;
	private AccountAuthorizationStrategy mAccountAuthStrategy;

	public SignInsApi() {
		mAccountAuthStrategy = new AccountAuthorizationStrategy(this);
	}

	/*
	 * Actions
	 */

	/**
	 * Show a specific sign-in.
	 * @param signInId
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn show(int signInId) throws IOException, SocialIdApiException {
		// Verification comes first, so a failed check sends no GET.
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		// signInId goes into the member path directly under sign_ins, not under an app.
		Response response = mApi.get(memberUrl(endpointBuilder(), null, signInId, null), null);
		return builder.buildModel(response);
	}

	/**
	 * Create a sign-in.
	 * @param loginAppId
	 * @param attrs
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn create(int loginAppId, SignInAttributes attrs) throws IOException, SocialIdApiException {
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		SignInAttributesJsonSerializer serializer = new SignInAttributesJsonSerializer();
		// The plain sign-in serializer gets true as its second argument, while the provider
		// credential overloads below pass false.
		String params = serializer.buildJson(attrs, true).toString();
		// There is no suffix here, so the JSON goes straight to the app's sign_ins collection
		// path.
		Response response = mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), null, null), null, params);
		return builder.buildModel(response);
	}

	/**
	 * Sign in a user using Facebook.
	 * @param loginAppId
	 * @param credAttrs
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn create(int loginAppId, FacebookCredentialAttributes credAttrs) throws IOException,
			SocialIdApiException {
		// Which create runs is chosen at compile time from the static type of the second argument;
		// a bare null there would match all five overloads and not compile.
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		FacebookCredentialAttributesJsonSerializer serializer = new FacebookCredentialAttributesJsonSerializer();
		String params = serializer.buildJson(credAttrs, false).toString();
		// The '/facebook' suffix routes this request to the Facebook sign-in under the same app
		// path.
		Response response = mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), "/facebook", null), null,
				params);
		return builder.buildModel(response);
	}

	/**
	 * Sign in a user using LinkedIn.
	 * @param loginAppId
	 * @param credAttrs
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn create(int loginAppId, LinkedinCredentialAttributes credAttrs) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		LinkedinCredentialAttributesJsonSerializer serializer = new LinkedinCredentialAttributesJsonSerializer();
		String params = serializer.buildJson(credAttrs, false).toString();
		// Same flow as the Facebook overload, with only the serializer and the '/linkedin' suffix
		// changed.
		Response response = mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), "/linkedin", null), null,
				params);
		return builder.buildModel(response);
	}

	/**
	 * Sign in a user using Twitter.
	 * @param loginAppId
	 * @param credAttrs
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn create(int loginAppId, TwitterCredentialAttributes credAttrs) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		TwitterCredentialAttributesJsonSerializer serializer = new TwitterCredentialAttributesJsonSerializer();
		String params = serializer.buildJson(credAttrs, false).toString();
		// Twitter credentials go to the '/twitter' suffix, and the reply is built into a SignIn
		// like every other create.
		Response response = mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), "/twitter", null), null,
				params);
		return builder.buildModel(response);
	}

	/**
	 * Sign in a user using Google+.
	 * @param loginAppId
	 * @param credAttrs
	 * @return {@link SignIn}
	 * @throws IOException
	 * @throws SocialIdApiException
	 */
	public SignIn create(int loginAppId, GplusCredentialAttributes credAttrs) throws IOException,
			SocialIdApiException {
		mAccountAuthStrategy.verify();
		SignInBuilder builder = new SignInBuilder();
		GplusCredentialAttributesJsonSerializer serializer = new GplusCredentialAttributesJsonSerializer();
		String params = serializer.buildJson(credAttrs, false).toString();
		// Google+ credentials use the '/gplus' suffix.
		Response response = mApi.postJson(collectionUrl(createEndpointBuilder(loginAppId), "/gplus", null), null,
				params);
		return builder.buildModel(response);
	}

	/*
	 * Account Authentication Methods
	 */

	@Override
	public AccountAuthorization getAccountAuthorization() {
		return mAccountAuthorization;
	}

	public SignInsApi setAccountAuthorization(AccountAuthorization auth) {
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

	private StringBuilder createEndpointBuilder(int loginAppId) {
		// replaceFirst treats ':loginAppId' as a pattern, which holds no special characters, and
		// uses the digit string as the replacement. For loginAppId 7 the result is
		// /v1/marketing/login/apps/7/sign_ins.
		return new StringBuilder(sCreateEndpoint.replaceFirst(":loginAppId", String.valueOf(loginAppId)));
	}

}
