/*
 * Attributes for the client_credentials grant, which carry nothing but that fixed grant-type
 * string.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class ClientCredentialsAccessTokenAttributes {
    private static final String sGrantType = "client_credentials";

    public ClientCredentialsAccessTokenAttributes() { }

    public String getGrantType() {
        return sGrantType;
    }
}
