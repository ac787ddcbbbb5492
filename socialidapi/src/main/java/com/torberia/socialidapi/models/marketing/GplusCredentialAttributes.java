package com.torberia.socialidapi.models.marketing;

/**
 * Data model to initialize and authenticate a marketing user using a Google Plus access token.
 */
public class GplusCredentialAttributes {
    /**
     * Holds only the token: unlike GplusCredential it has no user id and no getType, so it is not
     * a Credential.
     */
    public static final String ROOT_KEY = "gplus_credential";
    public static final String ACCESS_TOKEN = "access_token";

    private String mAccessToken;

    /**
     * Gets the Google Plus access token.
     * @return The Google Plus access token received from authentication with SociaIlID.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Set values used to initialize or authenticate a marketing user with a Google Plus access token.
     * @param accessToken The Google Plus access token received from authentication with SociaIlID.
     * @return A populated GplusCredentialAttributes object.
     */
    public GplusCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }
}
