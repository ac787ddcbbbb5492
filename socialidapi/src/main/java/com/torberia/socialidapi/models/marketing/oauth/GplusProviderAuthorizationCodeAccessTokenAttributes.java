/*
 * Fills in the abstract provider of the authorization-code grant with the fixed value "gplus",
 * which makes that grant instantiable.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class GplusProviderAuthorizationCodeAccessTokenAttributes extends ProviderAuthorizationCodeAccessTokenAttributes {

    private static final String sProvider = "gplus";

    @Override
    public String getProvider() {
        return sProvider;
    }

}
