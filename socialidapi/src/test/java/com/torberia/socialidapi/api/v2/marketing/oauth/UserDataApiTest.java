/*
 * Checks that a user's data, written under the user's own OAuth token, is merged field by field. A
 * second update that sends only "visits" replaces that value and leaves "favourite_colour" in
 * place. show then reports the fields, the owner's user id and an update time.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UserDataApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void updatedDataIsShown() throws Exception {
        UserAccessToken token = TestServer.newUser("barbara", "pw-barbara");
        UserDataApi userDataApi = new UserDataApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(token));
        userDataApi.setApi(TestServer.api());
        Map<String, Object> fields = new HashMap<>();
        fields.put("favourite_colour", "green");
        fields.put("visits", 3);
        userDataApi.update(new UserDataAttributes().setFields(fields));
        userDataApi.update(new UserDataAttributes().setFields(Collections.<String, Object>singletonMap("visits", 4)));

        UserData data = userDataApi.show();
        assertEquals("green", data.getFields().get("favourite_colour"));
        // The int 4 is boxed to an Integer, so the stored value must come back as an Integer for
        // the equality to hold.
        assertEquals(4, data.getFields().get("visits"));
        assertEquals(TestServer.userId(token), data.getUserId());
        assertNotNull(data.getUpdatedAt());
    }
}
