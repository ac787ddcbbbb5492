/*
 * Process-wide singleton that reads and writes the user and app OAuth tokens, keeping them in the
 * SDK's shared preferences rather than in memory. config must run before any other method, because
 * every accessor goes through the SharedPreferencesManager it creates. Getters build new token
 * objects from the stored strings on each call, so a token set here is seen by any later reader.
 * SocialIdApiClientFactory reads the same preference keys when building request authorizations.
 */
package com.torberia.socialidsdk.util;

import android.content.Context;

import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;

public class OAuthTokensManager {

    private static OAuthTokensManager sInstance;

    private SharedPreferencesManager mSPManager;


    private OAuthTokensManager() {}

    public static OAuthTokensManager getInstance() {
        if (sInstance == null) sInstance = new OAuthTokensManager();

        return sInstance;
    }

    /**
     * Calling it again only replaces the preferences manager; stored tokens stay, since they live
     * in the preferences file.
     */
    public void config(Context context) {
        mSPManager = new SharedPreferencesManager(context);
    }


    public UserAccessToken getUserAccessToken() {
        return (UserAccessToken) new UserAccessToken()
                    .setRefreshToken(mSPManager.getCurrentOAuthRefreshToken())
                    .setAccessToken(mSPManager.getCurrentOAuthLoginUserToken());
    }

    public void setUserAccessToken(UserAccessToken userAccessToken) {
        mSPManager.storeCurrentOAuthLoginUserToken(userAccessToken.getAccessToken())
                    .storeCurrentOAuthRefreshToken(userAccessToken.getRefreshToken());
    }

    /**
     * Writes empty strings, the same value the getters fall back to, so cleared tokens read as if
     * never stored.
     */
    public void clearUserAccessTokens() {
        mSPManager.storeCurrentOAuthLoginUserToken("").storeCurrentOAuthRefreshToken("");
    }

    public LoginAppAccessToken getLoginAppAccessToken() {
        return (LoginAppAccessToken) new LoginAppAccessToken()
                    .setAccessToken(mSPManager.getCurrentOAuthLoginAppToken());
    }

    public void setLoginAppAccessToken(LoginAppAccessToken loginAppAccessToken) {
        mSPManager.storeCurrentOAuthLoginAppToken(loginAppAccessToken.getAccessToken());
    }

    public void clearLoginAppAccessTokens() {
        mSPManager.storeCurrentOAuthLoginAppToken("");
    }
}
