/*
 * Lists the social apps available to a login app. index checks a login-app authorization rather
 * than an account one. It then sends a GET to the social apps collection and builds a list of
 * SocialApp models from the response. The client comes from setApi, and the authorization comes
 * from setLoginAppAuthorization, which returns this for chaining.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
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

    private SocialIdApi mApi;
    private LoginAppAuthorization mLoginAppAuthorization;
    /**
     * The strategy is given this object, and getLoginAppAuthorization returns whatever the setter
     * last stored.
     */
    private LoginAppAuthorizationStrategy mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);

    public SocialAppsApi() { }

    /*****
     * loginApp authorized
     *****/
    public List<SocialApp> index()
            throws IOException, SocialIdApiException {
        // If verify throws, nothing is sent.
        mLoginAppAuthStrategy.verify();

        // No suffix and no params: the whole collection is requested at once, with no paging done
        // here.
        Response r = mApi.get(collectionUrl(endpointBuilder(), null, null), null);
        // buildList rather than buildModel, because the response holds many apps.
        return new SocialAppBuilder().buildList(r);
    }

    @Override
    public void setApi(SocialIdApi api) {
        mApi = api;
    }

    /*****
     * LoginAppAuthorizable override
     *****/
    @Override
    public LoginAppAuthorization getLoginAppAuthorization() {
        return mLoginAppAuthorization;
    }

    public SocialAppsApi setLoginAppAuthorization(
            LoginAppAuthorization loginAppAuthorization) {
        mLoginAppAuthorization = loginAppAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }
}
