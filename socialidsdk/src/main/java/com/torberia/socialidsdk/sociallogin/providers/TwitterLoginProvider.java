/*
 * Runs a Twitter login through the SocialAuth flow of its base class, selected by
 * Provider.TWITTER.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import com.torberia.socialidsdk.util.Provider;

public class TwitterLoginProvider extends SocialAuthLoginProvider<TwitterConfiguration> {
    @Override
    public Provider getProvider() {
        return Provider.TWITTER;
    }
}
