/*
 * Covers v1 devices and push publishing under login-app authorization. Devices are registered by
 * token and may be linked to a user. The StubApiServer reports each device's linked user id and
 * the payloads published to it. Publishing can target one device, every device of a user, or the
 * whole login app. The server is started once per class, so devices from earlier tests stay
 * registered.
 */
package com.torberia.socialidapi.api.v1.marketing.push_notifications;

import static org.junit.Assert.assertEquals;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.exceptions.UnprocessableEntityException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.models.marketing.push_notifications.PublishAttributes;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubApiServer;

public class PushNotificationsApiTest {
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    private static DevicesApi devicesApi() {
        return TestServer.on(new DevicesApi().setLoginAppAuthorization(TestServer.loginApp()));
    }

    private static PushNotificationsApi pushApi() {
        return TestServer.on(new PushNotificationsApi().setLoginAppAuthorization(TestServer.loginApp()));
    }

    @Test
    public void createDevicesAndLinkOneToAUser() throws Exception {
        int userId = TestServer.userId(TestServer.newUser("grace.h", "pw-grace"));
        Device device = devicesApi().create(new DeviceAttributes().setToken("v1-push-1"));
        devicesApi().linkTo(device.getId(), userId);
        // linkedUserId returns an Integer, so the int user id is boxed for the comparison.
        assertEquals(Integer.valueOf(userId), sServer.linkedUserId(device.getId()));
    }

    @Test(expected = NotFoundException.class)
    public void linkingToAnUnknownUserIsNotFound() throws Exception {
        Device device = devicesApi().create(new DeviceAttributes().setToken("v1-push-unknown-user"));
        devicesApi().linkTo(device.getId(), 9999);
    }

    @Test
    public void publishToADeviceTheLoginAppAndAUser() throws Exception {
        int userId = TestServer.userId(TestServer.newUser("katherine", "pw-katherine"));
        Device linked = devicesApi().create(new DeviceAttributes().setToken("v1-push-linked"));
        Device other = devicesApi().create(new DeviceAttributes().setToken("v1-push-other"));
        devicesApi().linkTo(linked.getId(), userId);
        // Counts taken before publishing let the checks index only the new payloads, whatever
        // these devices received earlier.
        int linkedBefore = sServer.getPublished(linked.getId()).size();
        int otherBefore = sServer.getPublished(other.getId()).size();

        pushApi().publishToDevice(other.getId(), new PublishAttributes().setMessage("to the device")
                .setTitle("Hi").setVibrate(false).setBadge(3));
        pushApi().publishToUser(userId, new PublishAttributes().setMessage("to the user"));
        pushApi().publishToLoginApp(new PublishAttributes().setMessage("to everyone"));

        // "other" is not linked to the user, so it receives the direct publish and then the
        // login-app publish: two new entries, with the direct one at index otherBefore.
        assertEquals(otherBefore + 2, sServer.getPublished(other.getId()).size());
        JSONObject toDevice = sServer.getPublished(other.getId()).get(otherBefore);
        assertEquals("Hi", toDevice.getString("title"));
        assertEquals(false, toDevice.getBoolean("vibrate"));
        assertEquals(3, toDevice.getInt("badge"));
        // "linked" receives the user publish and then the login-app publish, but nothing from
        // publishToDevice, which targeted "other".
        assertEquals("to the user", sServer.getPublished(linked.getId()).get(linkedBefore).getString("message"));
        assertEquals("to everyone", sServer.getPublished(linked.getId()).get(linkedBefore + 1).getString("message"));
    }

    @Test(expected = UnprocessableEntityException.class)
    public void publishingWithoutAMessageIsUnprocessable() throws Exception {
        // A title alone is not enough: a publish without a message must be rejected.
        pushApi().publishToLoginApp(new PublishAttributes().setTitle("no message"));
    }
}
