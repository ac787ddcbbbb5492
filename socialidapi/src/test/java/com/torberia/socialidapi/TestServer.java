/*
 * Gives the tests one shared stub server and ready-made clients for it. start launches the stub
 * with one account, one login app tied to that account, one social app and one campaign, and every
 * later call returns the same running server. The constants are the credentials and ids the stub
 * is started with, so the authorization helpers sign with matching values. Each client helper
 * builds a fresh SocialIdApi set to the development environment. newUser and userId chain the
 * token and user calls: an app token to create a user, a password grant to sign it in, and the
 * user token to read its id.
 */
package com.torberia.socialidapi;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.v2.marketing.oauth.TokensApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.UsersApi;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.util.Environment;

import java.io.IOException;
import java.util.Collections;

import stubserver.StubApiServer;

/** Starts the stub API server once for every test class of the JVM, and makes clients for it. */
public final class TestServer {
    /**
     * These match the values start passes to the stub, so changing one here changes both the
     * server setup and the credentials the helpers send.
     */
    public static final int APP_ID = 10;
    public static final String APP_SECRET = "app-secret";
    public static final String APP_CLIENT_SECRET = "app-client-secret";
    public static final int ACCOUNT_ID = 1;
    public static final String ACCOUNT_SECRET = "account-secret";
    public static final int CAMPAIGN_ID = 5;

    /**
     * null until the first start call; read and written only inside the synchronized start.
     */
    private static StubApiServer sServer;

    private TestServer() {
    }

    /**
     * synchronized so two test classes starting at once cannot both see null and launch two
     * servers.
     */
    public static synchronized StubApiServer start() throws IOException {
        if (sServer == null) {
            // Each argument joins its values with colons: the account becomes "1:account-secret",
            // the login app "10:app-secret:app-client-secret:1" ending with ACCOUNT_ID, and the
            // campaign "5:1", also ending with ACCOUNT_ID.
            sServer = StubApiServer.fromArgs(
                    "--account", ACCOUNT_ID + ":" + ACCOUNT_SECRET,
                    "--login-app", APP_ID + ":" + APP_SECRET + ":" + APP_CLIENT_SECRET + ":" + ACCOUNT_ID,
                    "--social-app", APP_ID + ":facebook:Example on Facebook:fb-app-token:fb-app-secret:email,public_profile",
                    "--campaign", CAMPAIGN_ID + ":" + ACCOUNT_ID);
            sServer.start(5000, true);
        }
        return sServer;
    }

    /**
     * A new SocialIdApi on every call, so changing the environment on one client, as
     * SocialIdApiEnvironmentTest does, leaves the other clients alone.
     */
    public static SocialIdApi api() {
        SocialIdApi api = new SocialIdApi();
        api.setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        return api;
    }

    /** An API object of the library's, set on a SocialIdApi of the stub server. */
    public static <T extends BaseApi> T on(T api) {
        // Returns the very object it was given, typed as T, so a call can wrap a chained setter
        // expression and still hand back the concrete API type.
        api.setApi(api());
        return api;
    }

    public static AccountAuthorization account() {
        return new AccountAuthorization(ACCOUNT_ID, ACCOUNT_SECRET);
    }

    public static LoginAppAuthorization loginApp() {
        return new LoginAppAuthorization(APP_ID, APP_SECRET);
    }

    /**
     * Signed with the login app's client credentials, which both the client-credentials grant in
     * appToken and the password grant in newUser use.
     */
    public static TokensApi tokensApi() {
        return on(new TokensApi()
                .setLoginAppClientAuthorization(new LoginAppClientAuthorization(APP_ID, APP_CLIENT_SECRET)));
    }

    /**
     * Makes a request on every call; a new app token is fetched each time rather than kept.
     */
    public static LoginAppOAuthTokenAuthorization appToken() throws Exception {
        return new LoginAppOAuthTokenAuthorization(tokensApi()
                .clientCredentials(new ClientCredentialsAccessTokenAttributes()).getAccessToken());
    }

    /**
     * No authorization is set; callers add the app-token or user-token authorization they need.
     */
    public static UsersApi usersApi() {
        return on(new UsersApi());
    }

    /** Creates a user with the app token and signs it in with its password. */
    public static UserAccessToken newUser(String username, String password) throws Exception {
        // create has to run first because the password grant below signs in as this user; the same
        // password is sent once to set it and once to prove it.
        usersApi().setLoginAppOAuthTokenAuthorization(appToken())
                .create(new UserAttributes().setUsername(username).setPassword(password));
        return tokensApi().password(new PasswordAccessTokenAttributes()
                .setUsername(username).setPassword(password));
    }

    public static LoginUserOAuthTokenAuthorization userAuthorization(UserAccessToken token) {
        return new LoginUserOAuthTokenAuthorization(token.getAccessToken());
    }

    /** The id of the user whose token this is. */
    public static int userId(UserAccessToken token) throws Exception {
        // An empty field list is enough because only getId is read from the result.
        return usersApi().setLoginUserOAuthTokenAuthorization(userAuthorization(token))
                .show(Collections.<String>emptyList()).getId();
    }
}
