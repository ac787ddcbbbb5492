/*
 * Maps the SDK's provider names to SocialAuth adapter providers. fromString accepts any letter
 * case, upper-casing under Locale.US so the device locale cannot change the match. Unknown names
 * raise SocialIdException.
 */
package com.torberia.socialidsdk.util;

import com.torberia.socialidsdk.exceptions.SocialIdException;

import java.util.Locale;

import org.brickred.socialauth.android.SocialAuthAdapter;

public enum Provider {

    FACEBOOK(SocialAuthAdapter.Provider.FACEBOOK),
    TWITTER(SocialAuthAdapter.Provider.TWITTER),
    LINKEDIN(SocialAuthAdapter.Provider.LINKEDIN),
    GPLUS(SocialAuthAdapter.Provider.GOOGLEPLUS);

    private SocialAuthAdapter.Provider mSocialAuthProvider;


    private Provider(SocialAuthAdapter.Provider socialAuthProvider) {
        mSocialAuthProvider = socialAuthProvider;
    }


    public static Provider fromString(String providerName) throws SocialIdException {

        // A null name throws NullPointerException here, not SocialIdException; "gplus" upper-cases
        // to GPLUS and maps to GOOGLEPLUS.
        switch (providerName.toUpperCase(Locale.US)) {
        case "FACEBOOK":
            return FACEBOOK;
        case "TWITTER":
            return TWITTER;
        case "LINKEDIN":
            return LINKEDIN;
        case "GPLUS":
            return GPLUS;
        default:
            throw new SocialIdException("Unknown provider: " + providerName);
        }
    }


    public SocialAuthAdapter.Provider getSocialAuthProvider() {
        return mSocialAuthProvider;
    }
}
