/*
 * Checks that listing social apps under login-app authorization returns exactly one app, of type
 * facebook, with the expected token and two scope permissions.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import static org.junit.Assert.assertEquals;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.models.marketing.login.SocialApp;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SocialAppsApiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void socialAppsOfTheLoginApp() throws Exception {
        List<SocialApp> apps = TestServer.on(new SocialAppsApi().setLoginAppAuthorization(TestServer.loginApp())).index();
        assertEquals(1, apps.size());
        assertEquals("facebook", apps.get(0).getType());
        assertEquals("fb-app-token", apps.get(0).getToken());
        // Scope permissions are compared as a set, so their order in the response does not matter.
        assertEquals(new HashSet<>(Arrays.asList("email", "public_profile")), apps.get(0).getScopePermissions());
    }
}
