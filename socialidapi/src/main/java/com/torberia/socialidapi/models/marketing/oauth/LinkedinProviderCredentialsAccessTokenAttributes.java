/*
 * Provider-credentials grant attributes whose getProvider always reports the fixed provider string
 * "linkedin", held in a static constant.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class LinkedinProviderCredentialsAccessTokenAttributes extends ProviderCredentialsAccessTokenAttributes {
    private final static String sProvider = "linkedin";

    public LinkedinProviderCredentialsAccessTokenAttributes() { }

    @Override
    public String getProvider() {
        return sProvider;
    }
}
