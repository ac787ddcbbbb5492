/*
 * Base for grants that exchange a provider's authorization code. It fixes the grant type
 * "provider_authorization_code", holds the code and leaves the provider name to subclasses.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public abstract class ProviderAuthorizationCodeAccessTokenAttributes extends UserAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";
    public static final String PROVIDER = "provider";
    public static final String AUTHORIZATION_CODE = "authorization_code";

    private static final String sGrantType = "provider_authorization_code";

    private String mAuthorizationCode;

    public String getGrantType() {
        return sGrantType;
    }

    // Each subclass returns its own provider name;
    // GplusProviderAuthorizationCodeAccessTokenAttributes, for example, returns "gplus".
    public abstract String getProvider();

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public ProviderAuthorizationCodeAccessTokenAttributes setAuthorizationCode(String authorizationCode) {
        mAuthorizationCode = authorizationCode;
        return this;
    }

}
