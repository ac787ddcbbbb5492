/*
 * Checks that the environment set on a SocialIdApi decides where a client's requests go. The
 * client first points at a port where nothing listens and its call must fail to connect; the same
 * client is then switched to a local environment for the stub and the same call must return a
 * token. Local implements Environment directly, showing that a caller can supply its own protocol,
 * host and port.
 */
package com.torberia.socialidapi.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.torberia.socialidapi.TestServer;
import com.torberia.socialidapi.api.v2.marketing.oauth.TokensApi;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.util.Environment;

import org.junit.BeforeClass;
import org.junit.Test;

import java.net.ConnectException;

public class SocialIdApiEnvironmentTest {

    /** An environment of the caller's own, as the Environment interface allows. */
    enum Local implements Environment {
        /**
         * STUB's port has to be where the stub server listens; port 1 is expected to have no
         * listener, which the first call relies on.
         */
        STUB(3002), NOTHING_LISTENING(1);

        private final int mPort;

        Local(int port) {
            mPort = port;
        }

        @Override
        public String getProtocol() {
            return "http";
        }

        @Override
        public String getHost() {
            return "localhost";
        }

        @Override
        public int getPort() {
            return mPort;
        }
    }

    /**
     * The stub must be running before STUB is used; TestServer.start does nothing beyond returning
     * the server if another class already started it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void callsGoToTheEnvironmentTheApiHolds() throws Exception {
        TokensApi tokensApi = TestServer.tokensApi();
        // getApi returns the SocialIdApi that TestServer.on set, so changing its environment
        // redirects this client's later calls.
        tokensApi.getApi().setEnvironment(Local.NOTHING_LISTENING);
        try {
            tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes());
            fail();
        } catch (ConnectException expected) {
            // nothing listens there
        }
        // Same client and same request as the failed call; only the environment changed.
        tokensApi.getApi().setEnvironment(Local.STUB);
        assertNotNull(tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes()).getAccessToken());
    }
}
