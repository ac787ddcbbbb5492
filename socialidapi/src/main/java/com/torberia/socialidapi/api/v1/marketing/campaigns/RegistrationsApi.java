/*
 * Registers an entry into a marketing campaign. create checks account authorization, serializes
 * the registration attributes to JSON and posts them under the campaign's registrations path. This
 * class declares no client field of its own, so it posts through the mApi it inherits from
 * BaseApi. The authorization comes from the fluent setter, which the strategy can read back
 * through getAccountAuthorization.
 */
package com.torberia.socialidapi.api.v1.marketing.campaigns;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorizable;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.AccountAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.CampaignRegistrationAttributesBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.CampaignRegistrationAttributes;

import java.io.IOException;

public class RegistrationsApi extends BaseApi implements AccountAuthorizable {
    private static final String sEndpoint = "/v1/marketing/campaigns";

    private AccountAuthorization mAccountAuthorization;
    private AccountAuthorizationStrategy mAccountAuthStrategy = new AccountAuthorizationStrategy(this);

    public RegistrationsApi() { }

    /*****
     * account authorized
     *****/
    public void create(int campaignId,
            CampaignRegistrationAttributes campaignRegistrationAttributes)
            throws IOException, SocialIdApiException {
        // The check comes before the body is built, so if verify throws, no request is sent.
        mAccountAuthStrategy.verify();

        String body = new CampaignRegistrationAttributesBuilder()
                .buildJson(campaignRegistrationAttributes, false).toString();
        // The campaign id is the member id and "/registrations" is the suffix; no query params are
        // passed and the response is discarded.
        mApi.postJson(memberUrl(endpointBuilder(), "/registrations", campaignId, null), null, body);
    }

    /*****
     * AccountAuthorizable override
     *****/
    @Override
    public AccountAuthorization getAccountAuthorization() {
        return mAccountAuthorization;
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public RegistrationsApi setAccountAuthorization(
            AccountAuthorization accountAuthorization) {
        mAccountAuthorization = accountAuthorization;
        return this;
    }

    private StringBuilder endpointBuilder() {
        return new StringBuilder(sEndpoint);
    }
}
