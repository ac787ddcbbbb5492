/*
 * Exercises the v1 connections endpoint under account authorization against the StubApiServer that
 * TestServer.start() returns once for the class. One test takes a single connection through
 * create, keep-alive and delete. It finds the connection id through the server's lookup by email.
 * The other test expects a create for an unknown login app id to raise NotFoundException.
 */
package com.torberia.socialidapi.api.v1.marketing.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.exceptions.NotFoundException;
import com.torberia.socialidapi.models.marketing.login.ConnectionAttributes;

import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.StubApiServer;

public class ConnectionsApiTest {
    private static StubApiServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = TestServer.start();
    }

    @Test
    public void createKeepAliveAndDelete() throws Exception {
        ConnectionsApi connectionsApi = TestServer.on(new ConnectionsApi().setAccountAuthorization(TestServer.account()));
        connectionsApi.create(TestServer.APP_ID, new ConnectionAttributes().setEmail("ida@example.org"));
        // The create call's result is not used, so the connection id comes from the server's own
        // record for the same email.
        String connectionId = sServer.getConnectionId("ida@example.org");
        assertNotNull(connectionId);

        connectionsApi.keepAlive(connectionId);
        connectionsApi.delete(connectionId);
        assertNull(sServer.getConnectionId("ida@example.org"));
        // After delete, keepAlive must throw NotFoundException: returning from the catch is the
        // only way to pass, and reaching the throw below fails the test.
        try {
            connectionsApi.keepAlive(connectionId);
        } catch (NotFoundException expected) {
            return;
        }
        throw new AssertionError("a deleted connection was kept alive");
    }

    @Test(expected = NotFoundException.class)
    public void connectionsOfAnUnknownLoginAppAreNotFound() throws Exception {
        TestServer.on(new ConnectionsApi().setAccountAuthorization(TestServer.account()))
                .create(999, new ConnectionAttributes().setEmail("nobody@example.org"));
    }
}
