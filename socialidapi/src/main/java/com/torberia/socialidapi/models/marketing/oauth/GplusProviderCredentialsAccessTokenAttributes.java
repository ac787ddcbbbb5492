/*
 * Provider-credentials grant attributes whose getProvider always reports the fixed provider string
 * "gplus", held in a static constant.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class GplusProviderCredentialsAccessTokenAttributes extends ProviderCredentialsAccessTokenAttributes {
    private final static String sProvider = "gplus";

    public GplusProviderCredentialsAccessTokenAttributes() { }

    @Override
    public String getProvider() {
        return sProvider;
    }
}
