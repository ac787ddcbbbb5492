/*
 * Holds a single Authorization header set to the word Bearer followed by the given token, built
 * once in the constructor and returned as the same map on every getAuthHeaders call.
 */
package com.torberia.socialidapi.rest.authorization;

import java.util.HashMap;
import java.util.Map;

/**
 * Bearer token Auth Strategy.
 */
public class BearerTokenAuthStrategy implements AuthStrategy {
    private Map<String, String> mAuthHeaders = new HashMap<String, String>();

    /**
     * Constructor.
     * @param jwtToken                 the bearer token
     */
    public BearerTokenAuthStrategy(String jwtToken) {
        mAuthHeaders.put("Authorization","Bearer " + jwtToken);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getAuthHeaders() {
        return mAuthHeaders;
    }

}
