/*
 * Sends HTTPS requests to a fixed host and port. Each URL is built from a caller-supplied path.
 * Each header map is the caller's map merged with the headers of the current AuthStrategy. Every
 * request method creates a new Resource, so the only state shared between calls is the auth
 * strategy, which setAuthStrategy can replace. The parameters map goes to Resource as headers, so
 * any query string must already be in the path.
 */
package com.torberia.socialidapi.api;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.rest.ContentType;
import com.torberia.socialidapi.rest.Resource;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.rest.authorization.AuthStrategy;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to actually make the request to the server using the AuthStrategy provided by
 * the caller in order to authenticate the request, and have it respond with the data desired by
 * the request.
 */
public class SocialIdApi {

    // Class Constants

    private static final String PROTOCOL = "https";
    private static final String HOST = "api.socialidnow.com";
    private static final int    PORT = 443;

    // Instance Variables

    private AuthStrategy mAuthStrategy;

    // Constructors

    public SocialIdApi() { }

    /**
     * A null strategy is allowed, and prepareHeaders then adds no auth headers.
     */
    public SocialIdApi(AuthStrategy authStrategy) {
        mAuthStrategy = authStrategy;
    }

    // Request Methods

    public Response get(String path, Map<String, String> parameters) throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).get(prepareHeaders(parameters));
    }

    /**
     * The form-encoded and JSON posts differ only in the Content-Type header they add, while get,
     * put and delete add none.
     */
    public Response postFormEncoded(String path, Map<String, String> parameters, String body) throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).post(prepareHeaders(parameters, ContentType.FORM_ENCODED), body);
    }

    public Response postJson(String path, Map<String, String> parameters, String body) throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).post(prepareHeaders(parameters, ContentType.JSON), body);
    }

    public Response put(String path, Map<String, String> parameters, String body) throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).put(prepareHeaders(parameters), body);
    }

    public Response delete(String path, Map<String, String> parameters) throws IOException, SocialIdApiException {
        return new Resource(urlFor(path)).delete(prepareHeaders(parameters));
    }

    // Accessors

    public AuthStrategy getAuthStrategy() {
        return mAuthStrategy;
    }

    public void setAuthStrategy(AuthStrategy authStrategy) {
        mAuthStrategy = authStrategy;
    }

    // Private Instance Methods

    private URL urlFor(String path) throws MalformedURLException { return new URL(PROTOCOL, HOST, PORT, path); }

    /**
     * Changes the caller's map in place and returns it, so the auth headers and Content-Type are
     * written into the map that was passed in. A null map is replaced by a new HashMap. Auth
     * headers overwrite caller entries that have the same key, and Content-Type is put last, so it
     * wins over both.
     */
    private Map<String, String> prepareHeaders(Map<String, String> parameters, ContentType contentType) {
        if (parameters == null) parameters = new HashMap<String, String>();

        if (mAuthStrategy != null) parameters.putAll(mAuthStrategy.getAuthHeaders());

        if (contentType != null) parameters.put("Content-Type", contentType.getValue());

        return parameters;
    }

    /**
     * Adds the auth headers only, with no Content-Type.
     */
    private Map<String, String> prepareHeaders(Map<String, String> parameters) { return prepareHeaders(parameters, null); }
}
