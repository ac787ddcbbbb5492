package com.torberia.socialidapi.models.marketing;

/**
 * Data model for a Twitter credential to send to a marketing service.
 */
public class TwitterCredential extends Credential {

    /**
     * Twitter is the only credential with four keys: besides token and id it carries the token
     * secret and the screen name.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACCESS_SECRET = "access_secret";
    public static final String TWITTER_ID = "twitter_id";
    public static final String SCREEN_NAME = "screen_name";

    /**
     * Token and secret are set independently; setting one neither checks nor clears the other.
     */
    private String mAccessToken;
    private String mAccessSecret;
    private String mTwitterId;
    private String mScreenName;

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets the external web access token provided by the web service.
     * @param accessToken The external web access token.
     * @return A populated TwitterCredential object.
     */
    public TwitterCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getAccessSecret() {
        return mAccessSecret;
    }

    /**
     * Set the external web access token secret provided by the web service.
     * @param accessSecret The external web access token secret from the web service that the access token belongs to.
     * @return A populated TwitterCredential object.
     */
    public TwitterCredential setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }

    public String getTwitterId() {
        return mTwitterId;
    }

    /**
     * Sets the User ID provided by the external web service.
     * @param twitterId The ID provided by Twitter for the user that the provided access token is associated with.
     * @return A populated TwitterCredential object.
     */
    public TwitterCredential setTwitterId(String twitterId) {
        mTwitterId = twitterId;
        return this;
    }

    public String getScreenName() {
        return mScreenName;
    }

    /**
     * Sets the screen name provided by the external web service.
     * @param screenName The user's screen name.
     * @return A populated TwitterCredential object.
     */
    public TwitterCredential setScreenName(String screenName) {
        mScreenName = screenName;
        return this;
    }

    /**
     * Fixed per class: always TWITTER, whichever fields are set.
     */
    @Override
    public CredentialType getType() {
        return CredentialType.TWITTER;
    }
}
