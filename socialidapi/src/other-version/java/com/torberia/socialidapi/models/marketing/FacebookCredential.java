/*
 * Facebook credential holding an access token and a Facebook ID, with setters that return this for
 * chaining. getType always returns FACEBOOK, so code holding the base Credential can tell which
 * subclass it has.
 */
package com.torberia.socialidapi.models.marketing;

public class FacebookCredential extends Credential {
    private String mAccessToken;
    private String mFacebookId;

    public String getAccessToken() { return mAccessToken; }

    public FacebookCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getFacebookId() { return mFacebookId; }

    public FacebookCredential setFacebookId(String facebookId) {
        mFacebookId = facebookId;
        return this;
    }

    @Override
    public CredentialType getType() {
        return CredentialType.FACEBOOK;
    }
}
