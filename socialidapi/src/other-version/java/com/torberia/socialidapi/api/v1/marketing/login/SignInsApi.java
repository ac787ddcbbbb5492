/*
 * Reads and creates sign-ins for an account-authorized caller. show fetches one sign-in by id, and
 * the five create overloads each post to a sign-ins path scoped to a login app. The overloads
 * differ only in the builder that makes the JSON body and in the provider suffix appended:
 * "/facebook", "/linkedin", "/twitter", "/gplus", or none for plain attributes. Every method
 * verifies the authorization first and parses the response with SignInBuilder, so every path
 * returns the same SignIn model.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.FacebookCredentialAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.GplusCredentialAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.LinkedinCredentialAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.TwitterCredentialAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.login.SignInAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.login.SignInBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;
import com.torberia.socialidapi.models.marketing.GplusCredentialAttributes;
import com.torberia.socialidapi.models.marketing.LinkedinCredentialAttributes;
import com.torberia.socialidapi.models.marketing.TwitterCredentialAttributes;
import com.torberia.socialidapi.models.marketing.login.SignIn;
import com.torberia.socialidapi.models.marketing.login.SignInAttributes;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;

public class SignInsApi extends BaseApi implements AccountAuthorizable {
    /**
     * Existing sign-ins are read under this fixed path; new ones are posted under the app-scoped
     * template below.
     */
    private static final String sEndpoint = "/v1/marketing/login/sign_ins";
    private static final String sCreateEndpoint = "/v1/marketing/login/apps/:loginAppId/sign_ins";

    private SocialIdApi mApi;
    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public SignInsApi() { }

    /*****
     * account authorized
     *****/
    public SignIn show(int signInId)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // GET on the member URL, with signInId as the id and no suffix or params.
        Response r = mApi.get(memberUrl(endpointBuilder(), null, signInId, null), null);
        return new SignInBuilder().buildModel(r);
    }

    /**
     * Java picks among the five create overloads by the static type of the second argument, so
     * passing a bare null there does not compile; cast it to the attributes type you want.
     */
    public SignIn create(int loginAppId, SignInAttributes signInAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // Only this overload passes true to buildJson; every credential overload below passes
        // false.
        String body = new SignInAttributesBuilder()
                .buildJson(signInAttributes, true).toString();
        // No suffix here, so for loginAppId 3 the post goes to the base
        // /v1/marketing/login/apps/3/sign_ins collection itself.
        Response r = mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), null, null), null, body);
        return new SignInBuilder().buildModel(r);
    }

    public SignIn create(int loginAppId,
            FacebookCredentialAttributes facebookCredentialAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        String body = new FacebookCredentialAttributesBuilder()
                .buildJson(facebookCredentialAttributes, false).toString();
        // Facebook credentials go to the "/facebook" suffix under the same app-scoped base; the
        // LinkedIn, Twitter and G+ overloads below follow the same pattern with their own builders
        // and suffixes.
        Response r = mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), "/facebook", null), null, body);
        return new SignInBuilder().buildModel(r);
    }

    public SignIn create(int loginAppId,
            LinkedinCredentialAttributes linkedinCredentialAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        String body = new LinkedinCredentialAttributesBuilder()
                .buildJson(linkedinCredentialAttributes, false).toString();
        Response r = mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), "/linkedin", null), null, body);
        return new SignInBuilder().buildModel(r);
    }

    public SignIn create(int loginAppId,
            TwitterCredentialAttributes twitterCredentialAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        String body = new TwitterCredentialAttributesBuilder()
                .buildJson(twitterCredentialAttributes, false).toString();
        Response r = mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), "/twitter", null), null, body);
        return new SignInBuilder().buildModel(r);
    }

    public SignIn create(int loginAppId,
            GplusCredentialAttributes gplusCredentialAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        String body = new GplusCredentialAttributesBuilder()
                .buildJson(gplusCredentialAttributes, false).toString();
        Response r = mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), "/gplus", null), null, body);
        return new SignInBuilder().buildModel(r);
    }

    /**
     * This fills this class's own mApi; until it is called, every request method throws a
     * NullPointerException when it reaches the request.
     */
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
     * Returns this so it can be chained after the constructor.
     */
    public SignInsApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }

    /**
     * This uses the same substitution as the connections API; for example, 12 turns the template
     * into /v1/marketing/login/apps/12/sign_ins.
     */
    private StringBuilder createEndpointBuilder(int loginAppId) {
        return new StringBuilder(
                sCreateEndpoint.replaceFirst(":loginAppId", String.valueOf(loginAppId)));
    }
}
