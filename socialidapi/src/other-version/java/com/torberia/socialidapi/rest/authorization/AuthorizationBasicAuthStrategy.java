/*
 * Builds one HTTP Basic Authorization header at construction and returns that same map on every
 * call.
 */
package com.torberia.socialidapi.rest.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.util.Util;

import java.util.HashMap;
import java.util.Map;

public class AuthorizationBasicAuthStrategy implements AuthStrategy {

    private Map<String, String> mAuthHeaders = new HashMap<String, String>();

    public AuthorizationBasicAuthStrategy(String key, String secret) throws SocialIdApiException {
        // Key and secret are joined with a colon before Base64 encoding, so key a and secret b
        // give Basic YTpi.
        this.mAuthHeaders.put("Authorization", "Basic " + Util.base64Encode(key + ":" + secret));
    }

    @Override
    public Map<String, String> getAuthHeaders() {
        return this.mAuthHeaders;
    }
}
