package com.torberia.socialidapi.models.marketing;

/**
 * Data model for an Facebook credential to send to a marketing service.
 */
public class FacebookCredential extends Credential {

    /**
     * Every credential class uses "access_token" as its token key; only the id key, here
     * "facebook_id", differs by service.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String FACEBOOK_ID = "facebook_id";

    private String mAccessToken;
    private String mFacebookId;

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets the external web access token provided by the web service.
     * @param accessToken The external web access token.
     * @return A populated FacebookCredential object.
     */
    public FacebookCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    /**
     * Sets the User ID provided by the external web service.
     * @param facebookId The ID provided by Facebook for the user that the provided access token is associated with.
     * @return A populated FacebookCredential object.
     */
    public FacebookCredential setFacebookId(String facebookId) {
        mFacebookId = facebookId;
        return this;
    }

    /**
     * Fixed per class: this object reports FACEBOOK whichever fields are set, including none.
     */
    @Override
    public CredentialType getType() {
        return CredentialType.FACEBOOK;
    }
}
