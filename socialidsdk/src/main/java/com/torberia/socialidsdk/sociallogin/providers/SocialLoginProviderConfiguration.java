package com.torberia.socialidsdk.sociallogin.providers;

import com.torberia.socialidsdk.util.Provider;

/**
 * Base class for provider-specific login configuration.
 */
public abstract class SocialLoginProviderConfiguration {
    /**
     * Tells which provider a configuration belongs to.
     */
    public abstract Provider getProvider();
}
