package org.brickred.socialauth.util;

/**
 * Stand-in for SocialAuth's access grant (not the real library): the OAuth key and secret that an
 * authorization gave.
 */
public class AccessGrant {
    private final String mKey;
    private final String mSecret;

    public AccessGrant(String key, String secret) {
        mKey = key;
        mSecret = secret;
    }

    public String getKey() {
        return mKey;
    }

    public String getSecret() {
        return mSecret;
    }
}
