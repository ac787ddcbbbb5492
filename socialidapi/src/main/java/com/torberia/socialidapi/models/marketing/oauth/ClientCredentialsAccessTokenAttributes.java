/*
 * Supplies the fixed grant type "client_credentials"; unlike the user grant classes it does not
 * extend UserAccessTokenAttributes.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class ClientCredentialsAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";

    private static final String sGrantType = "client_credentials";

    public String getGrantType() {
        return sGrantType;
    }

}
