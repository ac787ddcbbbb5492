package com.torberia.socialidapi.models.marketing;

/**
 * Data model to initialize and authenticate a marketing user using a Facebook access token.
 */
public class FacebookCredentialAttributes {
    /**
     * Holds only the token: unlike FacebookCredential it has no user id and no getType, so it is
     * not a Credential.
     */
    public static final String ROOT_KEY = "facebook_credential";
    public static final String ACCESS_TOKEN = "access_token";

    private String mAccessToken;

    /**
     * Gets the Facebook access token.
     * @return The Facebook access token received from authentication with SociaIlID.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Set values used to initialize or authenticate a marketing user with a Facebook access token.
     * @param accessToken The Facebook access token received from authentication with SociaIlID.
     * @return A populated FacebookCredentialAttributes object.
     */
    public FacebookCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }
}
