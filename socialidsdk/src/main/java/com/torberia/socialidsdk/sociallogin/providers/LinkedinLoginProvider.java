/*
 * Runs a LinkedIn login through the SocialAuth flow of its base class, selected by
 * Provider.LINKEDIN.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import com.torberia.socialidsdk.util.Provider;

public class LinkedinLoginProvider extends SocialAuthLoginProvider<LinkedinConfiguration> {
    @Override
    public Provider getProvider() {
        return Provider.LINKEDIN;
    }
}
