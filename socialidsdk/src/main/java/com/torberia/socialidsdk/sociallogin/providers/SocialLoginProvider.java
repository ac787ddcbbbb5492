/*
 * Base for each login provider. newBaseLogin picks the subclass for a Provider, config stores the
 * activity and listener, init starts the login, and onActivityResult lets the host pass activity
 * results on. Subclasses read mActivity, mLoginEventListener and mConfig, so config and any
 * configuration must be set before init.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import android.app.Activity;
import android.content.Intent;

import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.util.Provider;

public abstract class SocialLoginProvider<T extends SocialLoginProviderConfiguration> {
    protected Activity mActivity;
    protected LoginEventListener mLoginEventListener;
    protected T mConfig;

    public static SocialLoginProvider newBaseLogin(Provider provider) {
        switch (provider) {
            case FACEBOOK:
                return new FacebookLoginProvider();
            case GPLUS:
                return new GplusLoginProvider();
            case LINKEDIN:
                return new LinkedinLoginProvider();
            case TWITTER:
                return new TwitterLoginProvider();
            default:
                // Providers without a login class here yield null, so callers must check the
                // result.
                return null;
        }
    }

    public void config(Activity activity, LoginEventListener loginEventListener) {
        this.mActivity = activity;
        this.mLoginEventListener = loginEventListener;
    }

    public abstract void init();

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    public void setSocialLoginProviderConfiguration(T config) {
        this.mConfig = config;
    }
}
