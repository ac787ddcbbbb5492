/*
 * Singleton that builds new Social ID API clients. Each client gets its own SocialIdApi set to the
 * current environment, plus authorization taken from state at build time. config must run before
 * any client is built: it stores the app id and secret and creates the preferences manager that
 * token authorizations read from. A client built after a token change carries the new token, while
 * one built earlier keeps the old one. This is why SocialIdApiClientFacade rebuilds clients before
 * retrying.
 */
package com.torberia.socialidsdk.util;

import android.content.Context;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.v2.marketing.oauth.DevicesApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.TokensApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.UserDataApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.UsersApi;

public class SocialIdApiClientFactory {

    private static SocialIdApiClientFactory sInstance;

    private SharedPreferencesManager mSPManager;

    /**
     * Stays 0, the int default, until config succeeds.
     */
    private int mLoginAppId;

    private String mLoginAppClientSecret;


    private SocialIdApiClientFactory() {}

    public static SocialIdApiClientFactory getInstance() {
        if (sInstance == null) sInstance = new SocialIdApiClientFactory();

        return sInstance;
    }

    public void config(Context context, String loginAppId, String loginAppClientSecret) {
        mSPManager = new SharedPreferencesManager(context);

        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc"; the
        // preferences manager is already replaced by then, but the id and secret keep their old
        // values.
        mLoginAppId = Integer.valueOf(loginAppId);
        mLoginAppClientSecret = loginAppClientSecret;
    }


    public int getLoginAppId() {
        return mLoginAppId;
    }

    public String getLoginAppClientSecret() {
        return mLoginAppClientSecret;
    }


    public UsersApi loginUsersApi() {
        return withApi(new UsersApi()
                    .setLoginAppOAuthTokenAuthorization(getLoginAppOAuthTokenAuthorization())
                    .setLoginUserOAuthTokenAuthorization(getLoginUserOAuthTokenAuthorization()));
    }

    public DevicesApi devicesApi() {
        return withApi(new DevicesApi()
                    .setLoginAppOAuthTokenAuthorization(getLoginAppOAuthTokenAuthorization())
                    .setLoginUserOAuthTokenAuthorization(getLoginUserOAuthTokenAuthorization()));
    }

    /**
     * Only the user token is attached, unlike the users and devices clients, which also carry the
     * app token.
     */
    public UserDataApi loginUserDataApi() {
        return withApi(new UserDataApi()
                    .setLoginUserOAuthTokenAuthorization(getLoginUserOAuthTokenAuthorization()));
    }

    /**
     * Authorizes with the app id and secret rather than a stored token, so token requests work
     * before any token exists.
     */
    public TokensApi tokensApi() {
        return withApi(new TokensApi()
                    .setLoginAppClientAuthorization(getLoginAppClientAuthorization()));
    }


    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Each client gets a SocialIdApi of its own, set to the environment EnvironmentManager holds
     * when the client is built.
     */
    private <T extends BaseApi> T withApi(T api) {
        SocialIdApi socialIdApi = new SocialIdApi();
        socialIdApi.setEnvironment(EnvironmentManager.getInstance().getEnvironment());
        api.setApi(socialIdApi);
        return api;
    }

    private LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization() {
        return new LoginUserOAuthTokenAuthorization(mSPManager.getCurrentOAuthLoginUserToken());
    }

    private LoginAppOAuthTokenAuthorization getLoginAppOAuthTokenAuthorization() {
        return new LoginAppOAuthTokenAuthorization(mSPManager.getCurrentOAuthLoginAppToken());
    }

    private LoginAppClientAuthorization getLoginAppClientAuthorization() {
        return new LoginAppClientAuthorization(mLoginAppId, mLoginAppClientSecret);
    }
}
