/*
 * Process-wide entry point for social login, holding the login configuration, one
 * SocialLoginProvider per supported Provider, and storage for the current user. The one-argument
 * config sets only storage and a default configuration. The three-argument config also builds and
 * configures the providers, which configLoginProvider, initLogin and onActivityResult need.
 * buildSocialLoginTask creates a task with the configured user fields, and that task stores the
 * logged-in user through setCurrentUser. getCurrentUser rebuilds a User from those stored values,
 * and clearCurrentUser empties them and clears the user access tokens.
 */
package com.torberia.socialidsdk.sociallogin;

import android.app.Activity;
import android.content.Intent;

import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.providers.SocialLoginProvider;
import com.torberia.socialidsdk.sociallogin.providers.SocialLoginProviderConfiguration;
import com.torberia.socialidsdk.util.OAuthTokensManager;
import com.torberia.socialidsdk.util.Provider;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialLoginManager {

    private static SocialLoginManager sInstance;

    private SocialLoginConfiguration mSocialLoginConfiguration;

    /**
     * Null until the three-argument config runs, and it holds only the providers for which
     * newBaseLogin returned a non-null instance.
     */
    private Map<Provider, SocialLoginProvider> mSocialLoginProviders;

    private SharedPreferencesManager mSPManager;

    private SocialLoginManager() {}

    public static SocialLoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new SocialLoginManager();
        }

        return sInstance;
    }

    public SocialLoginManager config(Activity activity) {
        mSPManager = new SharedPreferencesManager(activity);
        mSocialLoginConfiguration = new SocialLoginConfiguration();

        return this;
    }

    public SocialLoginManager config(Activity activity, LoginEventListener loginEventListener, SocialLoginConfiguration socialLoginConfiguration) {
        // Resets storage and the configuration to the default, so a null configuration argument
        // leaves the default fields in place.
        config(activity);

        if (socialLoginConfiguration != null) {
            mSocialLoginConfiguration = socialLoginConfiguration;
        }

        // A new map is made on each call, so providers from an earlier config are dropped.
        mSocialLoginProviders = new HashMap<Provider, SocialLoginProvider>();

        for (Provider provider : Provider.values()) {
            SocialLoginProvider socialLoginProvider =
                    SocialLoginProvider.newBaseLogin(provider);
            if (socialLoginProvider != null) {
                socialLoginProvider.config(activity, loginEventListener);
                mSocialLoginProviders.put(provider, socialLoginProvider);
            }
        }

        return this;
    }

    public SocialLoginManager configLoginProvider(SocialLoginProviderConfiguration socialLoginProviderConfiguration) {
        // Requires the three-argument config first and a provider present in the map; otherwise
        // get returns null and the call through it throws NullPointerException.
        mSocialLoginProviders.get(socialLoginProviderConfiguration.getProvider())
                .setSocialLoginProviderConfiguration(socialLoginProviderConfiguration);
        return this;
    }

    public void initLogin(Provider provider) throws SocialIdException {

        // Reports a missing three-argument config as a SocialIdException rather than failing on
        // the null map.
        if(mSocialLoginProviders == null) {
            throw new SocialIdException("Login not configured.");
        }

        mSocialLoginProviders.get(provider).init();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Before the three-argument config there are no providers to pass it to.
        if (mSocialLoginProviders == null) {
            return;
        }

        // Every result is passed to all configured providers; this method does no filtering by
        // request code.
        for (SocialLoginProvider socialLoginProvider : mSocialLoginProviders.values()) {
            socialLoginProvider.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public SocialLoginTask buildSocialLoginTask(LoginEventListener loginEventListener, Provider provider, String accessToken, String accessSecret) {
        // Uses the user fields set by config, so config must have run before a task is built.
        return new SocialLoginTask(loginEventListener, provider, accessToken, accessSecret, mSocialLoginConfiguration.getUserFields());
    }

    public User getCurrentUser() {
        String userId = mSPManager.getCurrentUserId();

        // An empty stored id, as written by clearCurrentUser, means no user is logged in.
        if(userId.length() == 0) {
            return null;
        }

        PersonProfile personProfile = new PersonProfile()
                .setDisplayName(mSPManager.getCurrentUserName())
                .setPictureUrl(mSPManager.getCurrentUserPictureUrl())
                .setCurrentLocation(mSPManager.getCurrentUserLocation())
                .setVerifiedEmail(mSPManager.getCurrentUserVerifiedEmail());

        // setCurrentUser writes the id with String.valueOf, so Integer.valueOf reads back the same
        // number: 42 is stored as "42" and read as 42.
        return new User()
                .setId(Integer.valueOf(userId))
                .setProfile(personProfile);
    }

    public void setCurrentUser(User user) {
        // Requires a user with a profile; each profile field is written next to the id so
        // getCurrentUser can rebuild it.
        PersonProfile personProfile = user.getProfile();

        mSPManager
            .storeCurrentUserId(String.valueOf(user.getId()))
            .storeCurrentUserName(personProfile.getDisplayName())
            .storeCurrentUserPictureUrl(personProfile.getPictureUrl())
            .storeCurrentUserLocation(personProfile.getCurrentLocation())
            .storeCurrentUserVerifiedEmail(personProfile.getVerifiedEmail());
    }

    public void clearCurrentUser() {
        mSPManager
                .storeCurrentUserId("")
                .storeCurrentUserName("")
                .storeCurrentUserPictureUrl("")
                .storeCurrentUserLocation("")
                .storeCurrentUserVerifiedEmail("");

        // Also clears the user access tokens that SocialLoginTask stored during login.
        OAuthTokensManager.getInstance().clearUserAccessTokens();
    }

    public List<String> getUserFields() {
        return mSocialLoginConfiguration.getUserFields();
    }
}
