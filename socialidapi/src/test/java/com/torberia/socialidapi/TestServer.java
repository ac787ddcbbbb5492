package com.torberia.socialidapi;

import com.torberia.socialidapi.api.SocialIdApi;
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

import stubserver.StubApiServer;

/** Starts the stub API server once for every test class of the JVM, and makes clients for it. */
public final class TestServer {
    public static final int APP_ID = 10;
    public static final String APP_SECRET = "app-secret";
    public static final String APP_CLIENT_SECRET = "app-client-secret";
    public static final int ACCOUNT_ID = 1;
    public static final String ACCOUNT_SECRET = "account-secret";

    private static StubApiServer sServer;

    private TestServer() {
    }

    public static synchronized StubApiServer start() throws IOException {
        if (sServer == null) {
            sServer = StubApiServer.fromArgs(
                    "--login-app", APP_ID + ":" + APP_SECRET + ":" + APP_CLIENT_SECRET,
                    "--account", ACCOUNT_ID + ":" + ACCOUNT_SECRET);
            sServer.start(5000, true);
        }
        return sServer;
    }

    public static SocialIdApi api() {
        SocialIdApi api = new SocialIdApi();
        api.setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        return api;
    }

    public static TokensApi tokensApi() {
        TokensApi tokensApi = new TokensApi()
                .setLoginAppClientAuthorization(new LoginAppClientAuthorization(APP_ID, APP_CLIENT_SECRET));
        tokensApi.setApi(api());
        return tokensApi;
    }

    public static LoginAppOAuthTokenAuthorization appToken() throws Exception {
        return new LoginAppOAuthTokenAuthorization(tokensApi()
                .clientCredentials(new ClientCredentialsAccessTokenAttributes()).getAccessToken());
    }

    public static UsersApi usersApi() {
        UsersApi usersApi = new UsersApi();
        usersApi.setApi(api());
        return usersApi;
    }

    /** Creates a user with the app token and signs it in with its password. */
    public static UserAccessToken newUser(String username, String password) throws Exception {
        usersApi().setLoginAppOAuthTokenAuthorization(appToken())
                .create(new UserAttributes().setUsername(username).setPassword(password));
        return tokensApi().password(new PasswordAccessTokenAttributes()
                .setUsername(username).setPassword(password));
    }

    public static LoginUserOAuthTokenAuthorization userAuthorization(UserAccessToken token) {
        return new LoginUserOAuthTokenAuthorization(token.getAccessToken());
    }
}
