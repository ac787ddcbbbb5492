/*
 * Sends HTTP requests to SocialId API paths. Each public verb method builds a URL from the current
 * environment's protocol, host and port plus the given path. It then adds the auth strategy's
 * headers and, for POST and PUT, a Content-Type header to the caller's header map, and hands the
 * call to a new Resource. The strategy and environment are mutable fields read on every call, so a
 * setter call changes how all later requests on this instance are sent.
 */
package com.torberia.socialidapi.api;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.rest.ContentType;
import com.torberia.socialidapi.rest.Resource;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.rest.authorization.AuthStrategy;
import com.torberia.socialidapi.util.Environment;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Base SocialId API class
 */
public class SocialIdApi {

    private AuthStrategy mAuthStrategy;
    /**
     * Production is used until setEnvironment replaces it.
     */
    private Environment mEnvironment = Environment.SocialIdEnvironment.PRODUCTION;

    public SocialIdApi() {
        // With no strategy, requests carry no auth headers until setAuthStrategy installs one.
        this(null);
    }

    public SocialIdApi(AuthStrategy authStrategy) {
        mAuthStrategy = authStrategy;
    }

    public Response get(String path, Map<String, String> headers)
            throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).get(prepareHeaders(headers));
    }

    public Response postFormEncoded(String path, Map<String, String> headers, String data)
            throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).post(
                prepareHeaders(headers, ContentType.FORM_ENCODED),
                data);
    }

    public Response postJson(String path, Map<String, String> headers, String data)
            throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).post(
                prepareHeaders(headers, ContentType.JSON),
                data);
    }

    public Response putJson(String path, Map<String, String> headers, String data)
            throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).put(
                prepareHeaders(headers, ContentType.JSON),
                data);
    }

    public Response delete(String path, Map<String, String> headers)
            throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).delete(prepareHeaders(headers));
    }

    public AuthStrategy getAuthStrategy() {
        return mAuthStrategy;
    }

    public void setAuthStrategy(AuthStrategy authStrategy) {
        this.mAuthStrategy = authStrategy;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }

    public void setEnvironment(Environment environment) {
        this.mEnvironment = environment;
    }

    /**
     * The path is passed as the URL's file part, so it should hold any leading slash and query
     * string itself.
     */
    private URL urlFor(String path) throws MalformedURLException {
        return new URL(
                mEnvironment.getProtocol(),
                mEnvironment.getHost(),
                mEnvironment.getPort(),
                path);
    }

    /**
     * A non-null caller map is changed in place and returned as the same object, so callers that
     * reuse a map will see the added headers.
     */
    private Map<String, String> prepareHeaders(Map<String, String> headers, ContentType contentType) {
        // Ensure always have a headers hash
        if (headers == null) {
            headers = new HashMap<>();
        }

        // Always add the Auth Headers (if an AuthStrategy is provided)
        if (mAuthStrategy != null) {
            // putAll overwrites caller entries with the same name, so auth headers always win over
            // caller-supplied ones.
            headers.putAll(mAuthStrategy.getAuthHeaders());
        }

        // Add the Content-Type header (if a content type is provided)
        if (contentType != null) {
            headers.put("Content-Type", contentType.getValue());
        }

        return headers;
    }

    /**
     * GET and DELETE pass no content type, so no Content-Type header is added for them.
     */
    private Map<String, String> prepareHeaders(Map<String, String> headers) {
        return prepareHeaders(headers, null);
    }
}
