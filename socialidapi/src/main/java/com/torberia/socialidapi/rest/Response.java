/*
 * Holds the status code, body text and header fields of one HTTP exchange, as RestClient builds
 * them.
 */
package com.torberia.socialidapi.rest;

import java.util.List;
import java.util.Map;

public class Response {
    private int mCode;
    private String mBody;
    private Map<String, List<String>> mHeaders;

    public Response(int code, String body, Map<String, List<String>> headers) {
        mCode = code;
        mBody = body;
        mHeaders = headers;
    }

    public int getCode() {
        return mCode;
    }

    public String getBody() {
        return mBody;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    /**
     * Returns the first Location value, or null when the header is absent or has no values. The
     * lookup is a plain get with the exact key "Location" on the stored map.
     */
    public String getLocation() {
        List<String> locations = mHeaders.get("Location");

        return (locations == null || locations.isEmpty()) ? null : locations.get(0);
    }
}
