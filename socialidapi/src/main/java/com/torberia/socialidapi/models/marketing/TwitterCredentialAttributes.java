package com.torberia.socialidapi.models.marketing;

/**
 * Data model to initialize and authenticate a marketing user using a Twitter access token.
 */
public class TwitterCredentialAttributes {
    /**
     * The only attributes model with two values, token and secret; the other services' attributes
     * hold a token alone.
     */
    public static final String ROOT_KEY = "twitter_credential";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_SECRET = "access_secret";

    private String mAccessToken;
    private String mAccessSecret;

    /**
     * Gets the Twitter access token.
     * @return The Twitter access token received from authentication with SociaIlID.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets the Twitter access token.
     * @param accessToken The Twitter access token.
     * @return A populated TwitterCredentialAttributes object.
     */
    public TwitterCredentialAttributes setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    /**
     * Gets the Twitter access token secret.
     * @return The Twitter access token secret.
     */
    public String getAccessSecret() {
        return mAccessSecret;
    }

    /**
     * Sets values used to initialize or authenticate a marketing user with a Twitter access token secret.
     * @param accessSecret The Twitter access token secret, received from authentication with SociaIlID or Twitter.
     * @return A populated TwitterCredentialAttributes object.
     */
    public TwitterCredentialAttributes setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }
}
