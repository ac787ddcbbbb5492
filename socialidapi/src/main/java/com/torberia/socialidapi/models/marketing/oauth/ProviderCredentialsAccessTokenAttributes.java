/*
 * Base for grants that pass credentials already issued by a provider. It combines the fixed grant
 * type "provider_credentials", a token, an optional secret and an abstract provider name.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public abstract class ProviderCredentialsAccessTokenAttributes extends UserAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";
    public static final String PROVIDER = "provider";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_SECRET = "access_secret";

    private static final String sGrantType = "provider_credentials";

    private String mAccessToken;
    private String mAccessSecret;
    // Only the secret has a set flag. It becomes true on any call to setAccessSecret, including
    // with null, and stays true, so a caller can tell an omitted secret from a supplied one.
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
