/*
 * Builds one Bearer Authorization header at construction and returns that same map on every call.
 */
package com.torberia.socialidapi.rest.authorization;

import java.util.HashMap;
import java.util.Map;

public class BearerTokenAuthStrategy implements AuthStrategy {

    private Map<String, String> mAuthHeaders = new HashMap<String, String>();

    public BearerTokenAuthStrategy(String token) {
        // The token is appended unchanged, so a null token yields the text Bearer null.
        this.mAuthHeaders.put("Authorization", "Bearer " + token);
    }

    @Override
    public Map<String, String> getAuthHeaders() {
        return this.mAuthHeaders;
    }

}
