/*
 * Gplus credential holding an access token and a Gplus ID, with setters that return this for
 * chaining. getType always returns GPLUS, so code holding the base Credential can identify it.
 */
package com.torberia.socialidapi.models.marketing;

public class GplusCredential extends Credential {
    private String mAccessToken;
    private String mGplusId;

    public String getAccessToken() { return mAccessToken; }

    public GplusCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getGplusId() { return mGplusId; }

    public GplusCredential setGplusId(String gplusId) {
        mGplusId = gplusId;
        return this;
    }

    @Override
    public CredentialType getType() {
        return CredentialType.GPLUS;
    }
}
