/*
 * Base for provider_credentials grant attributes; each subclass supplies only the provider name
 * through getProvider. Only the access secret records whether its setter ran, so a null secret set
 * on purpose is distinguishable from none. The access token is tracked by its value alone.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public abstract class ProviderCredentialsAccessTokenAttributes {
    private final static String sGrantType = "provider_credentials";

    private String mAccessToken;
    private String mAccessSecret;
    private boolean mAccessSecretSet;

    public String getGrantType() {
        return sGrantType;
    }

    public abstract String getProvider();

    public String getAccessToken() {
        return mAccessToken;
    }

    public ProviderCredentialsAccessTokenAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;

        return this;
    }

    public String getAccessSecret() {
        return mAccessSecret;
    }

    public ProviderCredentialsAccessTokenAttributes setAccessSecret(String accessSecret) {
        mAccessSecretSet = true;
        mAccessSecret = accessSecret;

        return this;
    }

    public boolean isAccessSecretSet() {
        return mAccessSecretSet;
    }
}
