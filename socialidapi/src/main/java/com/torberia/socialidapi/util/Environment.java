package com.torberia.socialidapi.util;

/**
 * Interface defining the environment parameters and a common enum of pre-configured
 * environments.
 * <p>
 * Classes can implement this interface as an <em>enum</em> and register multiple configurations,
 * rather than a single configuration.
 * </p>
 */
public interface Environment {
    String getProtocol();
    String getHost();
    int getPort();


    /**
     * Common predefined environments.
     */
    enum SocialIdEnvironment implements Environment {
        /**
         * Each constant fixes the protocol, host and port. Only DEVELOPMENT uses plain http with a
         * non-default port.
         */
        PRODUCTION("https", "api.service.example", 443),
        PREPRODUCTION("https", "api-preprod.service.example", 443),
        STAGING("https", "api-staging.service.example", 443),
        DEVELOPMENT("http", "local.service.example", 3002);

        private final String mProtocol;
        private final String mHost;
        private final int mPort;

        SocialIdEnvironment(String protocol, String host, int port) {
            this.mProtocol = protocol;
            this.mHost = host;
            this.mPort = port;
        }

        @Override
        public String getProtocol() {
            return this.mProtocol;
        }

        @Override
        public String getHost() {
            return this.mHost;
        }

        @Override
        public int getPort() {
            return this.mPort;
        }

    }
}
