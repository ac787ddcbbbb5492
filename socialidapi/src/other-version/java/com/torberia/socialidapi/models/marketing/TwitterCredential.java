/*
 * Twitter credential holding an access token and access secret pair, plus the Twitter ID and
 * screen name. Each setter returns this for chaining. getType always reports TWITTER, so code
 * holding a Credential can identify the subclass and cast to it. No field is validated, and any
 * field that is never set stays null.
 */
package com.torberia.socialidapi.models.marketing;

public class TwitterCredential extends Credential {
    private String mAccessToken;
    private String mAccessSecret;
    private String mTwitterId;
    private String mScreenName;

    public String getAccessToken() { return mAccessToken; }

    public TwitterCredential setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getAccessSecret() { return mAccessSecret; }

    public TwitterCredential setAccessSecret(String accessSecret) {
        mAccessSecret = accessSecret;
        return this;
    }

    public String getTwitterId() { return mTwitterId; }

    public TwitterCredential setTwitterId(String twitterId) {
        mTwitterId = twitterId;
        return this;
    }

    public String getScreenName() { return mScreenName; }

    public TwitterCredential setScreenName(String screenName) {
        mScreenName = screenName;
        return this;
    }

    @Override
    public CredentialType getType() {
        return CredentialType.TWITTER;
    }
}
