package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 401 response
 * (Unauthorized) from the server.
 */
public class UnauthorizedException extends ClientErrorException {

    private static final long serialVersionUID = 1L;

    public UnauthorizedException() {
        super();
    }

    public UnauthorizedException(String msg) {
        super(msg);
    }
}
