/*
 * Exercises the v1 users endpoint with account authorization: showing a user with chosen fields,
 * reading the profile with and without refresh, renewing the login token and moving data to
 * another user. Users come from TestServer.newUser. Their OAuth tokens drive the v2 UserDataApi so
 * the move can be checked from both users. The last test tells a request that fails with response
 * code 0 apart from one the server refuses with 401.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.api.authorization.AccountAuthorization;
import com.torberia.socialidapi.api.v2.marketing.oauth.UserDataApi;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class UsersApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    private static UsersApi usersApi() {
        return TestServer.on(new UsersApi().setAccountAuthorization(TestServer.account()));
    }

    @Test
    public void showProfileTokenAndMove() throws Exception {
        UserAccessToken fromToken = TestServer.newUser("margaret", "pw-margaret");
        int from = TestServer.userId(fromToken);
        int to = TestServer.userId(TestServer.newUser("hamilton", "pw-hamilton"));
        UsersApi usersApi = usersApi();

        // Only username and signed_in_at are requested, yet the id comes back too and must match.
        User shown = usersApi.show(from, Arrays.asList("username", "signed_in_at"));
        assertEquals(from, shown.getId());
        assertEquals("margaret", shown.getUsername());
        assertNotNull(shown.getSignedInAt());

        // Without refresh the profile carries no updated time; the refresh call with a null field
        // list must return the preferred username and an updated time.
        PersonProfile profile = usersApi.profile(from, Collections.singletonList("display_name"), false);
        assertEquals("margaret", profile.getDisplayName());
        assertNull(profile.getUpdated());
        PersonProfile refreshed = usersApi.profile(from, null, true);
        assertEquals("margaret", refreshed.getPreferredUsername());
        assertNotNull(refreshed.getUpdated());

        // The token field is read before and after token(from), and the two values must differ, so
        // the call replaces the user's login token.
        String loginToken = usersApi.show(from, Collections.singletonList("token")).getToken();
        usersApi.token(from);
        assertNotEquals(loginToken, usersApi.show(from, Collections.singletonList("token")).getToken());

        // The field is written through the source user's own OAuth token; after moveTo the target
        // must hold it and the source's fields must be empty, so the data is moved rather than
        // copied.
        UserDataApi fromData = TestServer.on(new UserDataApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(fromToken)));
        fromData.update(new UserDataAttributes().setFields(Collections.<String, Object>singletonMap("plan", "gold")));
        usersApi.moveTo(from, to);
        // The target's data client needs a token of its own, obtained here by a password grant for
        // "hamilton" because the token from newUser was not kept.
        UserDataApi toData = TestServer.on(new UserDataApi().setLoginUserOAuthTokenAuthorization(
                TestServer.userAuthorization(TestServer.tokensApi().password(
                        new com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes()
                                .setUsername("hamilton").setPassword("pw-hamilton")))));
        assertEquals("gold", toData.show().getFields().get("plan"));
        assertTrue(fromData.show().getFields().isEmpty());
    }

    @Test(expected = NotFoundException.class)
    public void unknownUserIsNotFound() throws Exception {
        usersApi().show(9999, null);
    }

    @Test
    public void accountAuthorizationIsCheckedBeforeAndByTheServer() throws Exception {
        try {
            // An AccountAuthorization with only the account id fails with response code 0, meaning
            // no HTTP status came back; with a secret, even a wrong one, the request reaches the
            // server and gets 401.
            TestServer.on(new UsersApi().setAccountAuthorization(new AccountAuthorization(TestServer.ACCOUNT_ID))).token(1);
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(0, e.getResponseCode());
        }
        try {
            TestServer.on(new UsersApi().setAccountAuthorization(new AccountAuthorization(TestServer.ACCOUNT_ID, "wrong"))).token(1);
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(401, e.getResponseCode());
        }
    }
}
