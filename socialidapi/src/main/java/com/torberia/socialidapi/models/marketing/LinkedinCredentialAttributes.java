package com.torberia.socialidapi.models.marketing;

/**
 * Data model to initialize and authenticate a marketing user using a LinkedIn access token.
 */
public class LinkedinCredentialAttributes {
    /**
     * Holds only the token: unlike LinkedinCredential it has no user id and no getType, so it is
     * not a Credential.
     */
    public static final String ROOT_KEY = "linkedin_credential";
    public static final String ACCESS_TOKEN = "access_token";

    private String mAccessToken;

    /**
     * Gets the LinkedIn access token.
     * @return The LinkedIn access token received from authentication with SociaIlID.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Set values used to initialize or authenticate a marketing user with a LinkedIn access token.
     * @param accessToken The LinkedIn access token received from authentication with SociaIlID.
     * @return A populated LinkedinCredentialAttributes object.
     */
    public LinkedinCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }
}
