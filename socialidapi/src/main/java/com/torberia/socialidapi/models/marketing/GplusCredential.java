package com.torberia.socialidapi.models.marketing;

/**
 * Data model for a Google Plus credential to send to a marketing service.
 */
public class GplusCredential extends Credential {

    /**
     * Every credential class uses "access_token" as its token key; only the id key, here
     * "gplus_id", differs by service.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String GPLUS_ID = "gplus_id";

    private String mAccessToken;
    private String mGplusId;

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets the external web access token provided by the web service.
     * @param accessToken The external web access token.
     * @return A populated GplusCredential object.
     */
    public GplusCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getGplusId() {
        return mGplusId;
    }

    /**
     * Sets the User ID provided by the external web service.
     * @param gplusId The ID provided by Google Plus for the user that the provided access token is associated with.
     * @return A populated GplusCredential object.
     */
    public GplusCredential setGplusId(String gplusId) {
        mGplusId = gplusId;
        return this;
    }

    /**
     * Fixed per class: this object reports GPLUS whichever fields are set, including none.
     */
    @Override
    public CredentialType getType() {
        return CredentialType.GPLUS;
    }
}
