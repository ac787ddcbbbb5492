/*
 * Pushes a Facebook update for one login user. facebookUpdate verifies the account authorization,
 * serializes the update attributes to JSON, and posts them under that user's "/updates/facebook"
 * path. The client comes from setApi and the authorization from the fluent setter.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.FacebookUpdateAttributesBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.FacebookUpdateAttributes;

import java.io.IOException;

public class FacebookApi extends BaseApi implements AccountAuthorizable {
    private static final String sEndpoint = "/v1/marketing/login/users";

    /**
     * This class's own client field, filled only by the setApi override below.
     */
    private SocialIdApi mApi;
    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public FacebookApi() { }

    /*****
     * account authorized
     *****/
    public void facebookUpdate(int loginUserId,
            FacebookUpdateAttributes facebookUpdateAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // The second buildJson argument is true here, as in SignInsApi's attribute-based create,
        // while the credential and search builders pass false; the flag's effect lies inside the
        // builder.
        String body = new FacebookUpdateAttributesBuilder()
                .buildJson(facebookUpdateAttributes, true).toString();
        // For loginUserId 7 the member id is 7 and "/updates/facebook" is the suffix; the response
        // is not read.
        mApi.postJson(memberUrl(endpointBuilder(), "/updates/facebook", loginUserId, null), null, body);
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

    public FacebookApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }
}
