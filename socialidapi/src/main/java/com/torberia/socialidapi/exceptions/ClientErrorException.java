package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 4xx response from the
 * server.
 */
public class ClientErrorException extends SocialIdApiException {

    private static final long serialVersionUID = 1L;

    /**
     * Thrown directly for 4xx codes without their own subclass, such as 409.
     */
    public ClientErrorException() {
        super();
    }

    public ClientErrorException(String msg) {
        super(msg);
    }
}
