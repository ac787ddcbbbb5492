/*
 * Checks the v2 devices endpoint. A device is created under the login app's OAuth token and linked
 * by a user acting under their own token, with each client wired by setApi(TestServer.api()).
 * Creating twice with the same registration token must give the same device id. Linking an unknown
 * device id must raise NotFoundException.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;

import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubApiServer;

public class DevicesApiTest {
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    @Test
    public void createTheDeviceAndLinkItToTheUser() throws Exception {
        DevicesApi appDevicesApi = new DevicesApi().setLoginAppOAuthTokenAuthorization(TestServer.appToken());
        appDevicesApi.setApi(TestServer.api());
        Device device = appDevicesApi.create(new DeviceAttributes().setToken("gcm-registration-1"));
        assertNotNull(device.getId());
        // A repeated registration token must return the existing device's id instead of making a
        // second device.
        assertEquals(device.getId(), appDevicesApi.create(new DeviceAttributes().setToken("gcm-registration-1")).getId());

        UserAccessToken token = TestServer.newUser("linus", "pw-linus");
        DevicesApi userDevicesApi = new DevicesApi().setLoginUserOAuthTokenAuthorization(TestServer.userAuthorization(token));
        userDevicesApi.setApi(TestServer.api());
        // The link request names only the device; the user comes from the authorization, which is
        // why the server's linked user id must equal the id behind this token.
        userDevicesApi.linkTo(new DeviceLinkAttributes().setDeviceId(device.getId()));
        int userId = TestServer.userId(token);
        assertEquals(Integer.valueOf(userId), sServer.linkedUserId(device.getId()));
    }

    @Test(expected = NotFoundException.class)
    public void linkingAnUnknownDeviceIsNotFound() throws Exception {
        DevicesApi userDevicesApi = new DevicesApi().setLoginUserOAuthTokenAuthorization(
                TestServer.userAuthorization(TestServer.newUser("ken", "pw-ken")));
        userDevicesApi.setApi(TestServer.api());
        userDevicesApi.linkTo(new DeviceLinkAttributes().setDeviceId("no-such-device"));
    }
}
