/*
 * Manages login connections for an account-authorized caller. create posts email connection
 * attributes under a login app, keepAlive posts an empty body to an existing connection, and
 * delete removes one. Existing connections are addressed by string id under a fixed path, while
 * creation uses a path template whose loginAppId placeholder is filled on each call. Every method
 * verifies the account authorization first and sends through the client set by setApi.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.ConnectionAttributesBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.ConnectionAttributes;

import java.io.IOException;

public class ConnectionsApi extends BaseApi implements AccountAuthorizable {
    private static final String sEndpoint = "/v1/marketing/login/connections";
    /**
     * The ":loginAppId" placeholder is replaced by createEndpointBuilder before any URL is built
     * from this template.
     */
    private static final String sCreateEndpoint = "/v1/marketing/login/apps/:loginAppId/connections";

    private SocialIdApi mApi;
    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public ConnectionsApi() { }

    /*****
     * account authorized
     *****/
    public void delete(String connectionId)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // The connection id is the member id, with no suffix and no params.
        mApi.delete(memberUrl(endpointBuilder(), null, connectionId, null), null);
    }

    public void create(int loginAppId, ConnectionAttributes connectionAttributes)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        String body = new ConnectionAttributesBuilder()
                .buildJson(connectionAttributes, false).toString();
        // For loginAppId 42 the base becomes /v1/marketing/login/apps/42/connections, with
        // "/email" passed as the suffix.
        mApi.postJson(
                collectionUrl(createEndpointBuilder(loginAppId), "/email", null), null, body);
    }

    public void keepAlive(String connectionId)
            throws IOException, SocialIdApiException {
        mAccountAuthStrategy.verify();

        // Null params and null body: the POST to the connection's own URL is the whole request.
        mApi.postJson(memberUrl(endpointBuilder(), null, connectionId, null), null, null);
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

    public ConnectionsApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }

    /**
     * replaceFirst reads ":loginAppId" as a regex, but it holds no metacharacters. String.valueOf
     * of an int yields only digits and possibly a leading minus, so both sides are taken
     * literally. A fresh StringBuilder is returned on each call, so callers can append to it.
     */
    private StringBuilder createEndpointBuilder(int loginAppId) {
        return new StringBuilder(
                sCreateEndpoint.replaceFirst(":loginAppId", String.valueOf(loginAppId)));
    }
}
