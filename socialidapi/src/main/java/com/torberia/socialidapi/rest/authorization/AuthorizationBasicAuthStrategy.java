package com.torberia.socialidapi.rest.authorization;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic Auth Strategy. Generates an auth header from an api key and secret.
 */
public class AuthorizationBasicAuthStrategy implements AuthStrategy {
    /**
     * The one Authorization header is built in the constructor. getAuthHeaders returns this same
     * map, so any change a caller makes to it persists.
     */
    private Map<String, String> mAuthHeaders = new HashMap<>();

    /**
     * Constructor.
     * @param apiKey                                      the api key
     * @param apiSecret                                   the api secret
     * @throws SocialIdApiException                    thrown for various errors
     */
    public AuthorizationBasicAuthStrategy(final String apiKey, final String apiSecret) throws SocialIdApiException {
        // HTTP Basic scheme, which encodes "key:secret". For example, key "a" and secret "b" give
        // the encoded input "a:b".
        mAuthHeaders.put("Authorization", "Basic " + Util.base64Encode(apiKey + ":" + apiSecret));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getAuthHeaders() {
        return mAuthHeaders;
    }
}
