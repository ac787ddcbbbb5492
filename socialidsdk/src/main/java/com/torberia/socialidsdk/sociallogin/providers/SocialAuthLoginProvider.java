/*
 * Runs logins through the SocialAuth library. config builds an adapter whose response listener is
 * bound to the login listener and this provider, and init opens the authorization dialog for that
 * provider. On completion the response listener reads the access grant from the adapter and passes
 * its key and secret to a social login task. Back, cancel and error go straight to the login
 * listener. config must run before init, since init uses the adapter that config builds.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import android.app.Activity;
import android.os.Bundle;

import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.util.Provider;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.util.AccessGrant;

public abstract class SocialAuthLoginProvider<T extends SocialLoginProviderConfiguration> extends SocialLoginProvider<T> {

    protected SocialAuthAdapter mAdapter;

    @Override
    public void config(Activity activity, LoginEventListener loginEventListener) {
        super.config(activity, loginEventListener);
        // The provider is captured here, at config time, and used for every login this adapter
        // reports.
        mAdapter = new SocialAuthAdapter(new SocialAuthResponseListener(loginEventListener, getProvider(), this));
    }

    @Override
    public void init() {
        mAdapter.authorize(mActivity, getProvider().getSocialAuthProvider());
    }

    public SocialAuthAdapter getAdapter() {
        return mAdapter;
    }

    public abstract Provider getProvider();

    class SocialAuthResponseListener implements DialogListener {
        private LoginEventListener mLoginEventListener;
        private Provider mProvider;
        private SocialAuthLoginProvider mLoginProvider;

        public SocialAuthResponseListener(LoginEventListener loginEventListener, Provider provider, SocialAuthLoginProvider loginProvider) {
            this.mLoginEventListener = loginEventListener;
            this.mProvider = provider;
            this.mLoginProvider = loginProvider;
        }

        @Override
        public void onBack() {
            mLoginEventListener.onBack();
        }

        @Override
        public void onCancel() {
            mLoginEventListener.onCancel();
        }

        @Override
        public void onComplete(Bundle values) {
            // The adapter's current provider holds the grant from the authorization just
            // completed; the values bundle is not read.
            AccessGrant accessGrant = mLoginProvider.getAdapter().getCurrentProvider().getAccessGrant();
            // Unlike the Facebook and Google+ logins, both the key and the secret are sent.
            SocialLoginManager.getInstance().buildSocialLoginTask(mLoginEventListener, mProvider, accessGrant.getKey(), accessGrant.getSecret()).execute();
        }

        @Override
        public void onError(SocialAuthError socialAuthError) {
            mLoginEventListener.onError(new SocialIdException(socialAuthError));
        }
    }
}
