/*
 * Provider-credentials grant attributes whose getProvider always reports the fixed provider string
 * "twitter", held in a static constant.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class TwitterProviderCredentialsAccessTokenAttributes extends ProviderCredentialsAccessTokenAttributes {
    private final static String sProvider = "twitter";

    public TwitterProviderCredentialsAccessTokenAttributes() { }

    @Override
    public String getProvider() {
        return sProvider;
    }
}
