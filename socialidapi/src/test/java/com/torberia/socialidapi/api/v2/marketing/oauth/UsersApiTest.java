/*
 * Covers the v2 users endpoint. The login app's OAuth token creates users and requests
 * reset-password emails, and a user's own token, obtained by a password grant, shows and updates
 * that user. The StubApiServer records the reset emails and lets a test set the lifetime of the
 * tokens it issues. Tests check field selection, and that changing username and password lets the
 * user sign in with the new pair. A create without a password must be rejected, and an expired
 * token refused with a WWW-Authenticate challenge.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.exceptions.UnprocessableEntityException;
import com.torberia.socialidapi.models.marketing.login.ResetPasswordEmailAttributes;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.util.Language;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubApiServer;

public class UsersApiTest {
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    @Test
    public void createShowAndUpdateTheUser() throws Exception {
        UsersApi appUsersApi = TestServer.usersApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken());
        appUsersApi.create(new UserAttributes().setUsername("ada").setEmailAddress("ada@example.org").setPassword("pw-ada"));
        UserAccessToken token = TestServer.tokensApi().password(
                new PasswordAccessTokenAttributes().setEmailAddress("ada@example.org").setPassword("pw-ada"));
        UsersApi usersApi = TestServer.usersApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(token));

        // An empty field list returns the full user, including sign-up and sign-in times.
        User user = usersApi.show(Collections.<String>emptyList());
        assertEquals("ada", user.getUsername());
        assertEquals("ada@example.org", user.getEmailAddress());
        assertNotNull(user.getSignedUpAt());
        assertNotNull(user.getSignedInAt());

        // With a selection, the unselected email address comes back as an empty string, yet the
        // address is still reachable inside the selected profile.
        User selected = usersApi.show(Arrays.asList("username", "profile"));
        assertEquals(user.getId(), selected.getId());
        assertEquals("ada", selected.getUsername());
        assertEquals("", selected.getEmailAddress());
        assertEquals("ada@example.org", selected.getProfile().getEmails().get(0).getValue());

        usersApi.update(new UserAttributes().setUsername("ada.l").setPassword("pw-new"));
        assertEquals("ada.l", usersApi.show(Collections.<String>emptyList()).getUsername());
        // Signing in again with the new username and password must resolve to the same user id,
        // which proves both changes took effect.
        assertEquals(user.getId(), TestServer.usersApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(
                TestServer.tokensApi().password(new PasswordAccessTokenAttributes().setUsername("ada.l").setPassword("pw-new"))))
                .show(Collections.<String>emptyList()).getId());
    }

    @Test
    public void resetPasswordEmailIsSentForTheUser() throws Exception {
        TestServer.newUser("alan", "pw-alan");
        TestServer.usersApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken())
                .resetPasswordEmail(new ResetPasswordEmailAttributes().setUsername("alan")
                        .setRedirectUrl("https://app.example/reset").setSubject("Reset").setLanguage(Language.PORTUGUESE));
        List<JSONObject> mails = sServer.getResetPasswordEmails();
        // The list may hold emails from other tests, so the newest entry is the one this call
        // sent.
        JSONObject mail = mails.get(mails.size() - 1);
        assertEquals("https://app.example/reset", mail.getString("redirect_url"));
        assertEquals("Reset", mail.getString("subject"));
        // Language.PORTUGUESE must be sent as the code "pt-br".
        assertEquals("pt-br", mail.getString("language"));
    }

    @Test(expected = UnprocessableEntityException.class)
    public void createWithoutPasswordIsUnprocessable() throws Exception {
        TestServer.usersApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken())
                .create(new UserAttributes().setUsername("nopassword"));
    }

    @Test
    public void expiredTokenIsRefusedWithTheChallenge() throws Exception {
        TestServer.newUser("edsger", "pw-edsger");
        UserAccessToken token;
        // With a lifetime of 0 the issued token is expected to be expired when used; the finally
        // restores 3600 even if the grant throws, so later tokens in this class live normally.
        sServer.setTokenLifetimeSeconds(0);
        try {
            token = TestServer.tokensApi().password(
                    new PasswordAccessTokenAttributes().setUsername("edsger").setPassword("pw-edsger"));
        } finally {
            sServer.setTokenLifetimeSeconds(3600);
        }
        try {
            TestServer.usersApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(token))
                    .show(Collections.<String>emptyList());
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(401, e.getResponseCode());
            // Beyond the 401, the first WWW-Authenticate value must name the expiry as the reason.
            List<String> challenge = e.getResponseHeaders().get("WWW-Authenticate");
            assertTrue(challenge.get(0).contains("the access token is expired"));
        }
    }
}
