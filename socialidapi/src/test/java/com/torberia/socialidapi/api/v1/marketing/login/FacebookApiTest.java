/*
 * Checks the v1 Facebook update call. A user obtained from a Facebook sign-in can post an update,
 * which the StubApiServer records under that user id. A user made only with a username and
 * password is refused with UnprocessableEntityException.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import static org.junit.Assert.assertEquals;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.UnprocessableEntityException;
import com.torberia.socialidapi.models.marketing.FacebookCredentialAttributes;
import com.torberia.socialidapi.models.marketing.FacebookUpdateAttributes;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubApiServer;

public class FacebookApiTest {
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    @Test
    public void updateIsPostedForAFacebookUser() throws Exception {
        // Signing in with a Facebook access token yields a user id tied to a Facebook credential,
        // which is what facebookUpdate needs; that id also keys the server's list of updates.
        int userId = TestServer.on(new SignInsApi().setAccountAuthorization(TestServer.account()))
                .create(TestServer.APP_ID, new FacebookCredentialAttributes().setAccessToken("fb-update")).getUserId();
        TestServer.on(new FacebookApi().setAccountAuthorization(TestServer.account())).facebookUpdate(userId,
                new FacebookUpdateAttributes().setMessage("Hello").setLink("https://example.org").setName("Example"));
        // Taking get(0) relies on this user having no earlier updates; the access token
        // "fb-update" is used by no other test here.
        JSONObject update = sServer.getFacebookUpdates(userId).get(0);
        assertEquals("Hello", update.getString("message"));
        assertEquals("Example", update.getString("name"));
    }

    @Test(expected = UnprocessableEntityException.class)
    public void userWithoutFacebookCannotPost() throws Exception {
        // "radia" has only a password login and no Facebook credential, so the update must be
        // rejected.
        int userId = TestServer.userId(TestServer.newUser("radia", "pw-radia"));
        TestServer.on(new FacebookApi().setAccountAuthorization(TestServer.account()))
                .facebookUpdate(userId, new FacebookUpdateAttributes().setMessage("Hello"));
    }
}
