/*
 * Provider-credentials grant attributes whose getProvider always reports the fixed provider string
 * "facebook", held in a static constant.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class FacebookProviderCredentialsAccessTokenAttributes extends ProviderCredentialsAccessTokenAttributes {
    private final static String sProvider = "facebook";

    public FacebookProviderCredentialsAccessTokenAttributes() { }

    @Override
    public String getProvider() {
        return sProvider;
    }
}
