package com.torberia.socialidapi.models.marketing;

/**
 * Data model for a LinkedIn credential to send to a marketing service.
 */
public class LinkedinCredential extends Credential {

    /**
     * Every credential class uses "access_token" as its token key; only the id key, here
     * "linkedin_id", differs by service.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String LINKEDIN_ID = "linkedin_id";

    private String mAccessToken;
    private String mLinkedinId;

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets the external web access token provided by the web service.
     * @param accessToken The external web access token.
     * @return A populated LinkedinCredential object.
     */
    public LinkedinCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getLinkedinId() {
        return mLinkedinId;
    }

    /**
     * Sets the User ID provided by the external web service.
     * @param linkedinId The ID provided by LinkedIn for the user that the provided access token is associated with.
     * @return A populated LinkedinCredential object.
     */
    public LinkedinCredential setLinkedinId(String linkedinId) {
        mLinkedinId = linkedinId;
        return this;
    }

    /**
     * Fixed per class: this object reports LINKEDIN whichever fields are set, including none.
     */
    @Override
    public CredentialType getType() {
        return CredentialType.LINKEDIN;
    }
}
