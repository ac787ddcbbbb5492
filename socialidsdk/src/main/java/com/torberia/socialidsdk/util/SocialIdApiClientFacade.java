/*
 * Static entry points for the Social ID API calls the SDK makes, adding token recovery on top of
 * the clients from SocialIdApiClientFactory. config must run first; it sets up both singletons
 * with the same context. For user-scoped calls, an UnauthorizedException whose WWW-Authenticate
 * header reports an expired token triggers one refresh-token exchange, then one retry; other 401
 * errors are rethrown. Device creation instead fetches a client-credentials app token on any 401
 * and retries once. A failure in the retry propagates to the caller.
 */
package com.torberia.socialidsdk.util;

import android.content.Context;

import com.torberia.socialidapi.api.v2.marketing.oauth.DevicesApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.TokensApi;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class SocialIdApiClientFacade {

    private SocialIdApiClientFacade() {}


    public static void config(Context context, String loginAppId, String loginAppClientSecret) {
        OAuthTokensManager.getInstance().config(context);
        SocialIdApiClientFactory.getInstance().config(context, loginAppId, loginAppClientSecret);
    }


    public static User usersApiShow(List<String> fieldList) throws IOException, SocialIdApiException {

        try {
            return SocialIdApiClientFactory.getInstance().loginUsersApi().show(fieldList);
        }
        catch (UnauthorizedException e) {

            // Only expiry is recovered; any other 401, such as one without the expiry phrase, is
            // rethrown unchanged.
            if (isTokenExpired(e)) {
                // Refresh access token and retry
                tokensApiRefresh();

                // A new client is built so it carries the refreshed token just written to
                // preferences; the earlier client holds the token read when it was built.
                return SocialIdApiClientFactory.getInstance().loginUsersApi().show(fieldList);
            }
            else {
                throw e;
            }
        }
    }


    public static Device devicesApiCreate(DeviceAttributes deviceAttributes) throws IOException, SocialIdApiException {

        DevicesApi devicesApi = SocialIdApiClientFactory.getInstance().devicesApi();

        try {
            return devicesApi.create(deviceAttributes);
        }
        catch (UnauthorizedException e) {

            // Request client credentials access token and retry
            tokensApiClientCredentials();

            // Unlike the user-scoped calls, no expiry test is made: any 401 fetches a fresh app
            // token, and the client is rebuilt to carry it.
            return SocialIdApiClientFactory.getInstance().devicesApi().create(deviceAttributes);
        }
    }


    public static void devicesApiLinkTo(DeviceLinkAttributes deviceLinkAttributes) throws IOException, SocialIdApiException {

        try {
            SocialIdApiClientFactory.getInstance().devicesApi().linkTo(deviceLinkAttributes);
        }
        catch (UnauthorizedException e) {

            if (isTokenExpired(e)) {
                // Refresh access token and retry
                tokensApiRefresh();

                SocialIdApiClientFactory.getInstance().devicesApi().linkTo(deviceLinkAttributes);
            }
            else {
                throw e;
            }
        }
    }


    /**
     * No retry here: token exchanges authorize with the app id and secret, not a stored token. The
     * returned token is not stored; that is left to the caller.
     */
    public static UserAccessToken tokensApiProviderCredentials(ProviderCredentialsAccessTokenAttributes providerCredentialsAccessTokenAttributes)
            throws IOException, SocialIdApiException {

        TokensApi tokensApi = SocialIdApiClientFactory.getInstance().tokensApi();

        return tokensApi.providerCredentials(providerCredentialsAccessTokenAttributes);
    }


    public static UserAccessToken tokensApiPassword(PasswordAccessTokenAttributes passwordAccessTokenAttributes)
            throws IOException, SocialIdApiException {

        TokensApi tokensApi = SocialIdApiClientFactory.getInstance().tokensApi();

        return tokensApi.password(passwordAccessTokenAttributes);
    }


    private static void tokensApiClientCredentials() throws IOException, SocialIdApiException {

        TokensApi tokensApi = SocialIdApiClientFactory.getInstance().tokensApi();
        OAuthTokensManager oAuthTokensManager = OAuthTokensManager.getInstance();

        // Sent with no fields set; the app credentials travel in the TokensApi client's
        // authorization.
        ClientCredentialsAccessTokenAttributes clientCredentialsAccessTokenAttributes = new ClientCredentialsAccessTokenAttributes();

        LoginAppAccessToken loginAppAccessToken = tokensApi.clientCredentials(clientCredentialsAccessTokenAttributes);

        oAuthTokensManager.setLoginAppAccessToken(loginAppAccessToken);
    }


    private static void tokensApiRefresh() throws IOException, SocialIdApiException {

        TokensApi tokensApi = SocialIdApiClientFactory.getInstance().tokensApi();
        OAuthTokensManager oAuthTokensManager = OAuthTokensManager.getInstance();

        // Uses the refresh token last stored through OAuthTokensManager.
        RefreshTokenAttributes refreshTokenAttributes = new RefreshTokenAttributes()
                .setRefreshToken(oAuthTokensManager.getUserAccessToken().getRefreshToken());

        UserAccessToken userAccessToken = tokensApi.refresh(refreshTokenAttributes);

        // Storing both new tokens before returning is what lets the caller's rebuilt client
        // authorize its retry.
        oAuthTokensManager.setUserAccessToken(userAccessToken);
    }


    /**
     * Scans every WWW-Authenticate value for the expiry phrase; a missing header map, missing
     * header or empty list all count as not expired. Example: a value of Bearer
     * error="invalid_token", error_description="the access token is expired" gives true.
     */
    private static boolean isTokenExpired(SocialIdApiException e) {

        Map<String, List<String>> responseHeaders = e.getResponseHeaders();

        if (responseHeaders == null) return false;

        List<String> wwwAuthenticateMessages = responseHeaders.get("WWW-Authenticate");

        if (wwwAuthenticateMessages == null || wwwAuthenticateMessages.isEmpty()) return false;

        for (String wwwAuthenticateMessage : wwwAuthenticateMessages) {

            if (wwwAuthenticateMessage.contains("the access token is expired")) {
                return true;
            }
        }

        return false;
    }
}
