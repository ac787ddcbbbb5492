/*
 * Wraps the marketing login user endpoints: show and update act on the member path, while create
 * and resetPasswordEmail post to the collection path. Each public call first runs one of two
 * authorization strategies, then builds its URL from a fresh endpoint builder and sends the
 * request through the inherited mApi client. show and update check the user token strategy, and
 * create and resetPasswordEmail check the app token strategy. The two authorizations are stored
 * through chaining setters, and the strategies are handed this instance when it is constructed.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.UserBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.ResetPasswordEmailAttributes;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.login.ResetPasswordEmailAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.login.UserAttributesJsonSerializer;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersApi extends BaseApi implements LoginUserOAuthTokenAuthorizable, LoginAppOAuthTokenAuthorizable {
    /**
     * Both strategies get this instance, which implements both Authorizable interfaces; its
     * getters return whatever the setters below last stored, so an authorization set after
     * construction is what they report.
     */
    private LoginUserOAuthTokenAuthorizationStrategy mLoginUserOAuthTokenAuthorizationStrategy = new LoginUserOAuthTokenAuthorizationStrategy(this);
    private LoginAppOAuthTokenAuthorizationStrategy mLoginAppOAuthTokenAuthorizationStrategy = new LoginAppOAuthTokenAuthorizationStrategy(this);
    private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
    private LoginAppOAuthTokenAuthorization mLoginAppOAuthTokenAuthorization;

    /**
     * No id is ever appended to the member path in this class.
     */
    private static final String sMemberEndpoint = "/v2/marketing/login/user";
    private static final String sCollectionEndpoint = "/v2/marketing/login/users";

    public User show(List<String> fieldList) throws IOException, SocialIdApiException {
        // Verification runs before any request is built, so if it throws, nothing is sent.
        mLoginUserOAuthTokenAuthorizationStrategy.verify();
        Map<String, String> queryParams = new HashMap<>();
        // Only a non-empty joined string becomes the fields query parameter.
        String fields = Util.join(fieldList, ',');
        if (!fields.isEmpty()) {
            queryParams.put("fields", fields);
        }
        Response response = mApi.get(collectionUrl(memberEndpointBuilder(), null, queryParams), null);
        // An empty response body yields a null User, because BaseModelBuilder.buildModel(String)
        // returns null for an empty string.
        return new UserBuilder().buildModel(response);
    }

    public void create(UserAttributes userAttributes) throws IOException, SocialIdApiException {
        mLoginAppOAuthTokenAuthorizationStrategy.verify();
        // create and update serialize the same attributes type with the flag set to true, and
        // neither reads the response.
        String payload = new UserAttributesJsonSerializer().buildJson(userAttributes, true).toString();
        mApi.postJson(collectionUrl(collectionEndpointBuilder(), null, null), null, payload);
    }

    public void update(UserAttributes userAttributes) throws IOException, SocialIdApiException {
        mLoginUserOAuthTokenAuthorizationStrategy.verify();
        String payload = new UserAttributesJsonSerializer().buildJson(userAttributes, true).toString();
        mApi.putJson(collectionUrl(memberEndpointBuilder(), null, null), null, payload);
    }

    public void resetPasswordEmail(ResetPasswordEmailAttributes resetPasswordEmailAttributes) throws IOException, SocialIdApiException {
        mLoginAppOAuthTokenAuthorizationStrategy.verify();
        // Unlike the user payloads, this one is serialized with the flag set to false.
        String payload = new ResetPasswordEmailAttributesJsonSerializer().buildJson(resetPasswordEmailAttributes, false).toString();
        Map<String, String> headers = new HashMap<>();
        // Accept-Language is added only when a language was set; otherwise an empty map, not null,
        // is passed.
        if (resetPasswordEmailAttributes.isLanguageSet()) {
            headers.put("Accept-Language", resetPasswordEmailAttributes.getLanguage().getValue());
        }
        // This is the only call here that passes a path suffix and headers to collectionUrl and
        // postJson.
        mApi.postJson(collectionUrl(collectionEndpointBuilder(), "/reset_password_email", null), headers, payload);
    }

    @Override
    public LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization() {
        return mLoginUserOAuthTokenAuthorization;
    }

    /**
     * Returns this so configuration can be chained, for example new
     * UsersApi().setLoginUserOAuthTokenAuthorization(a).show(fields).
     */
    public UsersApi setLoginUserOAuthTokenAuthorization(LoginUserOAuthTokenAuthorization loginUserOAuthTokenAuthorization) {
        mLoginUserOAuthTokenAuthorization = loginUserOAuthTokenAuthorization;
        return this;
    }

    @Override
    public LoginAppOAuthTokenAuthorization getLoginAppOAuthTokenAuthorization() {
        return mLoginAppOAuthTokenAuthorization;
    }

    public UsersApi setLoginAppOAuthTokenAuthorization(LoginAppOAuthTokenAuthorization loginAppOAuthTokenAuthorization) {
        mLoginAppOAuthTokenAuthorization = loginAppOAuthTokenAuthorization;
        return this;
    }

    /**
     * Each call gets a new builder, so anything appended while building one URL cannot carry into
     * the next.
     */
    private StringBuilder memberEndpointBuilder() {
        return new StringBuilder(sMemberEndpoint);
    }

    private StringBuilder collectionEndpointBuilder() {
        return new StringBuilder(sCollectionEndpoint);
    }
}
