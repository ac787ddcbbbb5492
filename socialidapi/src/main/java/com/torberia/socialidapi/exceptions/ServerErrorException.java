package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 5xx response from the
 * server.
 */
public class ServerErrorException extends SocialIdApiException {

    private static final long serialVersionUID = 1L;

    /**
     * Thrown directly for codes of 500 or above other than 500 and 503, such as 502.
     */
    public ServerErrorException() {
        super();
    }

    public ServerErrorException(String msg) {
        super(msg);
    }
}
