package com.torberia.socialidapi.exceptions;

import java.util.List;
import java.util.Map;

/**
 * This exception is thrown when the client request generates an error response from the server.
 */
public class SocialIdApiException extends Exception {

    /**
     * Root of the API error hierarchy; catching it covers every exception handleErrors can throw.
     */
    private static final long serialVersionUID = 1L;

    private int                     mResponseCode;
    private String                  mResponseBody;
    private Map<String, List<String>> mResponseHeaders;

    public SocialIdApiException() {
        super();
    }

    public SocialIdApiException(String msg) {
        super(msg);
    }

    /**
     * This method checks the HTTP response code and throws an appropriate
     * exception based on the code.
     *
     * @param responseCode The HTTP response code
     * @param responseBody The response body
     * @param responseHeaders HTTP response headers
     *
     * @throws SocialIdApiException Thrown if there is a client or server error
     */
    public static void handleErrors(int responseCode, String responseBody,
            Map<String, List<String>> responseHeaders) throws SocialIdApiException {
        // Stays null for any code below 400, including 3xx, so the method returns without
        // throwing.
        SocialIdApiException ex = null;

        // Only 400, 401, 403, 404 and 422 get their own classes. Any other 4xx falls back to
        // ClientErrorException.
        if (responseCode >= 400 && responseCode < 500) {
            switch (responseCode) {
                case 400:
                    ex = new BadRequestException();
                    break;
                case 401:
                    ex = new UnauthorizedException();
                    break;
                case 403:
                    ex = new ForbiddenException();
                    break;
                case 404:
                    ex = new NotFoundException();
                    break;
                case 422:
                    ex = new UnprocessableEntityException();
                    break;
                default:
                    ex = new ClientErrorException();
                    break;
            }
        } else if (responseCode >= 500) {
            switch (responseCode) {
                case 500:
                    ex = new InternalServerErrorException();
                    break;
                case 503:
                    ex = new ServiceUnavailableException();
                    break;
                default:
                    ex = new ServerErrorException();
                    break;
            }
        }

        // The exceptions carry no message. Callers read the code, body and headers set here
        // instead.
        if (ex != null) {
            ex.setResponseCode(responseCode)
                    .setResponseBody(responseBody)
                    .setResponseHeaders(responseHeaders);
            // The static type is SocialIdApiException, but the thrown object keeps its subclass,
            // so catch blocks for subclasses still match.
            throw ex;
        }
    }

    /**
     * Returns the HTTP response code.
     *
     * @return HTTP response code
     */
    public int getResponseCode() { return mResponseCode; }

    /**
     * Set the HTTP response code.
     *
     * @param responseCode HTTP response code
     *
     * @return This object, for chaining
     */
    public SocialIdApiException setResponseCode(int responseCode) {
        mResponseCode = responseCode;
        return this;
    }

    /**
     * Returns the HTTP response body.
     *
     * @return HTTP response body
     */
    public String getResponseBody() { return mResponseBody; }

    /**
     * Set the HTTP response body.
     *
     * @param responseBody HTTP response body
     *
     * @return This object, for chaining
     */
    public SocialIdApiException setResponseBody(String responseBody) {
        mResponseBody = responseBody;
        return this;
    }

    /**
     * Returns the HTTP response headers.
     *
     * @return HTTP response headers
     */
    public Map<String, List<String>> getResponseHeaders() { return mResponseHeaders; }

    /**
     * Set the HTTP response headers
     *
     * @param responseHeaders HTTP response headers
     *
     * @return This object, for chaining
     */
    public SocialIdApiException setResponseHeaders(Map<String, List<String>> responseHeaders) {
        // The map is stored as given, not copied, so later changes by the caller are visible
        // through the getter.
        mResponseHeaders = responseHeaders;
        return this;
    }
}
