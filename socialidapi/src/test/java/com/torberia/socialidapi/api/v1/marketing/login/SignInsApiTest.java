/*
 * Covers v1 sign-ins and the lookup of sign-in info. Sign-ins are made for an existing user id and
 * from the credentials of four providers, and each returns a SignIn with a connection name, a user
 * id and a login token. The login token plus the app secret fetch a SignInInfo through InfosApi,
 * and that info's id fetches the SignIn back. The tests also check that a field selection leaves
 * unselected fields at their defaults and that a wrong secret draws a 401. A Twitter credential
 * without its secret must be rejected.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.exceptions.UnprocessableEntityException;
import com.torberia.socialidapi.models.marketing.FacebookCredential;
import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;
import com.torberia.socialidapi.models.marketing.GplusCredentialAttributes;
import com.torberia.socialidapi.models.marketing.LinkedinCredentialAttributes;
import com.torberia.socialidapi.models.marketing.TwitterCredentialAttributes;
import com.torberia.socialidapi.models.marketing.login.SignIn;
import com.torberia.socialidapi.models.marketing.login.SignInAttributes;
import com.torberia.socialidapi.models.marketing.login.SignInInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class SignInsApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Builds a new account-authorized client on each call, so no test reuses another's client.
     */
    private static SignInsApi signInsApi() {
        return TestServer.on(new SignInsApi().setAccountAuthorization(TestServer.account()));
    }

    /**
     * InfosApi gets no authorization setter; the app secret travels as an argument with the login
     * token, and an empty field list returns the full record that the tests assert on.
     */
    private static SignInInfo info(SignIn signIn) throws Exception {
        return TestServer.on(new InfosApi()).show(TestServer.APP_SECRET, signIn.getLoginToken(), Collections.<String>emptyList());
    }

    @Test
    public void signInsFromAUserAndFromEachProvidersCredentials() throws Exception {
        int userId = TestServer.userId(TestServer.newUser("hedy", "pw-hedy"));
        SignInsApi signInsApi = signInsApi();

        // A sign-in by user id echoes that id and reports the connection "user".
        SignIn byUser = signInsApi.create(TestServer.APP_ID, new SignInAttributes().setUserId(userId));
        assertEquals(userId, byUser.getUserId());
        assertEquals("user", byUser.getConnection());

        SignIn facebook = signInsApi.create(TestServer.APP_ID, new FacebookCredentialAttributes().setAccessToken("fb-sign-in"));
        SignIn twitter = signInsApi.create(TestServer.APP_ID, new TwitterCredentialAttributes().setAccessToken("tw-sign-in").setAccessSecret("tw-secret"));
        SignIn linkedin = signInsApi.create(TestServer.APP_ID, new LinkedinCredentialAttributes().setAccessToken("li-sign-in"));
        SignIn gplus = signInsApi.create(TestServer.APP_ID, new GplusCredentialAttributes().setAccessToken("gp-sign-in"));
        assertEquals("facebook", facebook.getConnection());
        assertEquals("twitter", twitter.getConnection());
        assertEquals("linkedin", linkedin.getConnection());
        assertEquals("gplus", gplus.getConnection());
        // Different providers must give different users, while repeating the same Facebook access
        // token must resolve to the first Facebook user rather than a new one.
        assertNotEquals(facebook.getUserId(), twitter.getUserId());
        assertEquals(facebook.getUserId(), signInsApi.create(TestServer.APP_ID,
                new FacebookCredentialAttributes().setAccessToken("fb-sign-in")).getUserId());

        // Round trip from login token to info id to SignIn: both the login token and the
        // connection id must match the original sign-in.
        SignIn shown = signInsApi.show(info(facebook).getId());
        assertEquals(facebook.getLoginToken(), shown.getLoginToken());
        assertEquals(facebook.getConnectionId(), shown.getConnectionId());
    }

    @Test
    public void infoOfASignInByItsToken() throws Exception {
        SignIn facebook = signInsApi().create(TestServer.APP_ID, new FacebookCredentialAttributes().setAccessToken("fb-info"));
        SignInInfo info = info(facebook);
        assertEquals(facebook.getUserId(), info.getUserId());
        assertEquals("facebook", info.getConnection());
        // The credential comes back as the provider's own type, so the cast to FacebookCredential
        // holds only because this sign-in used a Facebook token.
        assertEquals("fb-info", ((FacebookCredential) info.getCredential()).getAccessToken());
        assertNotNull(info.getProfile().getProviders());

        // Only "connection" is selected, so the user id stays at the int default 0 even though
        // this sign-in has a user.
        SignInInfo selected = TestServer.on(new InfosApi()).show(TestServer.APP_SECRET, facebook.getLoginToken(), Arrays.asList("connection"));
        assertEquals("facebook", selected.getConnection());
        assertEquals(0, selected.getUserId());
        try {
            // A null field list is passed; the call fails on the secret, and the 401 status shows
            // the refusal came in an HTTP response.
            TestServer.on(new InfosApi()).show("wrong", facebook.getLoginToken(), null);
            fail();
        } catch (UnauthorizedException e) {
            assertEquals(401, e.getResponseCode());
        }
    }

    @Test(expected = UnprocessableEntityException.class)
    public void twitterSignInWithoutSecretIsUnprocessable() throws Exception {
        // Twitter sign-ins need both token and secret, as at the create with "tw-secret"; leaving
        // the secret out must raise UnprocessableEntityException.
        signInsApi().create(TestServer.APP_ID, new TwitterCredentialAttributes().setAccessToken("tw-no-secret"));
    }
}
