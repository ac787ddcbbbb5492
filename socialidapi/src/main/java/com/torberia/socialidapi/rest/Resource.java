/*
 * Wraps a RestClient bound to one URL, adding an Accept header of application/json to every
 * request. Each verb method follows the same path: prepareHeaders, then the matching RestClient
 * call, then handleErrors. A caller therefore gets a Response back only after
 * SocialIdApiException.handleErrors has been given its code, body and headers.
 */
package com.torberia.socialidapi.rest;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Resource {
    private RestClient mClient;

    public Resource(URL url) {
        mClient = new RestClient(url);
    }

    public Response get(Map<String, String> headers) throws IOException, SocialIdApiException {
        return handleErrors(mClient.get(prepareHeaders(headers)));
    }

    public Response post(Map<String, String> headers, String payload) throws IOException, SocialIdApiException {
        return handleErrors(mClient.post(prepareHeaders(headers), payload));
    }

    public Response put(Map<String, String> headers, String payload) throws IOException, SocialIdApiException {
        return handleErrors(mClient.put(prepareHeaders(headers), payload));
    }

    public Response delete(Map<String, String> headers) throws IOException, SocialIdApiException {
        return handleErrors(mClient.delete(prepareHeaders(headers)));
    }

    /**
     * Creates a new map only when headers is null. Otherwise it writes into the caller's own map,
     * so that map keeps the Accept entry afterwards and any Accept value it already held is
     * replaced.
     */
    private Map<String, String> prepareHeaders(Map<String, String> headers) {
        if (headers == null) {
            headers = new HashMap<>();
        }

        headers.put("Accept", "application/json");

        return headers;
    }

    private Response handleErrors(Response response) throws SocialIdApiException {
        SocialIdApiException.handleErrors(response.getCode(), response.getBody(), response.getHeaders());

        return response;
    }
}
