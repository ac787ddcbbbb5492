/*
 * Covers the v2 token endpoint and its grants: password, refresh, user id, provider credentials
 * for Facebook and Twitter, a Google+ authorization code, and client credentials. Each user token
 * is mapped back to its user through TestServer.userId, so grants are compared by the user they
 * sign in. Another test checks that form-reserved characters survive the password grant. Two tests
 * show that a client authorization lacking a secret fails with no response while a wrong secret
 * draws a 401. The last test checks that an unknown user id is not found.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.FacebookProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.GplusProviderAuthorizationCodeAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.TwitterProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.UserIdAccessTokenAttributes;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class TokensApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void everyGrantGivesATokenOfTheRightUser() throws Exception {
        TokensApi tokensApi = TestServer.tokensApi();
        UserAccessToken password = TestServer.newUser("grace", "pw-grace");
        int graceId = TestServer.userId(password);
        // The token from newUser must be of type bearer and carry a refresh token, which the
        // refresh grant below spends.
        assertEquals("bearer", password.getTokenType());
        assertNotNull(password.getRefreshToken());

        // Refreshing must yield a different access token that still belongs to the same user.
        UserAccessToken refreshed = tokensApi.refresh(new RefreshTokenAttributes().setRefreshToken(password.getRefreshToken()));
        assertNotEquals(password.getAccessToken(), refreshed.getAccessToken());
        assertEquals(graceId, TestServer.userId(refreshed));

        // The user id grant runs under a LoginAppAuthorization made from the app id and secret,
        // and takes the id as a string, so user 42 would be sent as "42".
        TokensApi loginAppTokensApi = new TokensApi().setLoginAppAuthorization(
                new LoginAppAuthorization(TestServer.APP_ID, TestServer.APP_SECRET));
        loginAppTokensApi.setApi(TestServer.api());
        assertEquals(graceId, TestServer.userId(loginAppTokensApi.userId(
                new UserIdAccessTokenAttributes().setUserId(String.valueOf(graceId)))));

        UserAccessToken facebook = tokensApi.providerCredentials(
                new FacebookProviderCredentialsAccessTokenAttributes().setAccessToken("fb-token-1"));
        UserAccessToken twitter = tokensApi.providerCredentials(
                new TwitterProviderCredentialsAccessTokenAttributes().setAccessToken("tw-token").setAccessSecret("tw-secret"));
        UserAccessToken gplus = tokensApi.providerAuthorizationCode(
                new GplusProviderAuthorizationCodeAccessTokenAttributes().setAuthorizationCode("gplus-code"));
        int facebookId = TestServer.userId(facebook);
        // Each provider sign-in must produce a user distinct from the password user and from the
        // other providers' users.
        assertNotEquals(graceId, facebookId);
        assertNotEquals(facebookId, TestServer.userId(twitter));
        assertNotEquals(facebookId, TestServer.userId(gplus));
        // The same provider token signs the same user in again.
        assertEquals(facebookId, TestServer.userId(tokensApi.providerCredentials(
                new FacebookProviderCredentialsAccessTokenAttributes().setAccessToken("fb-token-1"))));

        // The client-credentials grant returns an app token instead of a user token, with a
        // lifetime of 3600 seconds.
        LoginAppAccessToken appToken = tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes());
        assertNotNull(appToken.getAccessToken());
        assertEquals(3600, appToken.getExpiresIn());
    }

    @Test
    public void passwordGrantKeepsReservedCharactersOfTheForm() throws Exception {
        // The email holds a plus sign and the password holds & and =, which form encoding would
        // otherwise read as a space and as separators; the grant must find the account made with
        // these exact values and read the email back unchanged.
        TestServer.usersApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken()).create(
                new UserAttributes().setEmailAddress("kay+news@parc.example").setPassword("c&unix=1972"));
        UserAccessToken token = TestServer.tokensApi().password(new PasswordAccessTokenAttributes()
                .setEmailAddress("kay+news@parc.example").setPassword("c&unix=1972"));
        assertEquals("kay+news@parc.example", TestServer.usersApi()
                .setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(token))
                .show(Collections.<String>emptyList()).getEmailAddress());
    }

    @Test
    public void unsetAuthorizationFailsBeforeAnyRequest() throws Exception {
        // LoginAppClientAuthorization made with only the app id: response code 0 and a null body
        // show the call failed without any HTTP response.
        TokensApi tokensApi = new TokensApi().setLoginAppClientAuthorization(
                new LoginAppClientAuthorization(TestServer.APP_ID));
        tokensApi.setApi(TestServer.api());
        try {
            tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes());
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(0, e.getResponseCode());
            assertNull(e.getResponseBody());
        }
    }

    @Test
    public void wrongSecretIsRefusedByTheServer() throws Exception {
        // With a secret present, even a wrong one, the request reaches the server and is refused
        // with 401.
        TokensApi tokensApi = new TokensApi().setLoginAppClientAuthorization(
                new LoginAppClientAuthorization(TestServer.APP_ID, "wrong"));
        tokensApi.setApi(TestServer.api());
        try {
            tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes());
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(401, e.getResponseCode());
        }
    }

    @Test(expected = NotFoundException.class)
    public void unknownUserIdIsNotFound() throws Exception {
        TokensApi tokensApi = new TokensApi().setLoginAppAuthorization(
                new LoginAppAuthorization(TestServer.APP_ID, TestServer.APP_SECRET));
        tokensApi.setApi(TestServer.api());
        // The test expects id 9999 to match no user, so the grant must raise NotFoundException.
        tokensApi.userId(new UserIdAccessTokenAttributes().setUserId("9999"));
    }
}
