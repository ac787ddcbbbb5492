package com.torberia.socialidsdk.util;

import android.app.Activity;

import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;

/**
 * Class for managing the current API environment.
 * This is a singleton class, its config() method has to be called before the environment is read or changed
 */
public class EnvironmentManager {
    private static EnvironmentManager sInstance;
    private SharedPreferencesManager mSPManager;
    private boolean mConfigured = false;

    private EnvironmentManager() { }

    public static EnvironmentManager getInstance() {
        if (sInstance == null) {
            sInstance = new EnvironmentManager();
        }
        return sInstance;
    }

    public EnvironmentManager config(Activity activity) {
        mSPManager = new SharedPreferencesManager(activity);
        mConfigured = true;
        return this;
    }

    /**
     * Stores the new environment, then drops the current user, the app access token and the
     * registration so nothing obtained from the previous environment is reused. The clearing runs
     * even when the same environment is set again.
     */
    public void setEnvironment(Environment environment) {
        if (!mConfigured) {
            throw new IllegalStateException("Environment not configured.");
        }

        mSPManager.storeCurrentApiEnvironment(environment.toString());

        // clear stored data when environment is changed
        SocialLoginManager.getInstance().clearCurrentUser();
        OAuthTokensManager.getInstance().clearLoginAppAccessTokens();
        RegistrationManager.getInstance().clearRegistration();
    }

    public Environment getEnvironment() {
        if (!mConfigured) {
            throw new IllegalStateException("Environment not configured.");
        }

        // Falls back to PRODUCTION when nothing is stored; a stored name that matches no
        // SocialIdEnvironment constant makes valueOf throw IllegalArgumentException.
        return Environment.SocialIdEnvironment.valueOf(mSPManager.getCurrentApiEnvironment());
    }
}
