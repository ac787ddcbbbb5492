/*
 * LinkedIn credential holding an access token and access secret pair, plus the LinkedIn ID and the
 * public profile URL. Each setter returns this for chaining. getType always reports LINKEDIN, so
 * code holding a Credential can identify the subclass and cast to it to read these fields. Nothing
 * is validated, and any field that is never set stays null.
 */
package com.torberia.socialidapi.models.marketing;

public class LinkedinCredential extends Credential {
    private String mAccessToken;
    private String mAccessSecret;
    private String mLinkedinId;
    private String mPublicProfileUrl;

    public String getAccessToken() { return mAccessToken; }

    public LinkedinCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getAccessSecret() { return mAccessSecret; }

    public LinkedinCredential setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }

    public String getLinkedinId() { return mLinkedinId; }

    public LinkedinCredential setLinkedinId(String linkedinId) {
        mLinkedinId = linkedinId;
        return this;
    }

    public String getPublicProfileUrl() { return mPublicProfileUrl; }

    public LinkedinCredential setPublicProfileUrl(String publicProfileUrl) {
        mPublicProfileUrl = publicProfileUrl;
        return this;
    }

    @Override
    public CredentialType getType() {
        return CredentialType.LINKEDIN;
    }
}
