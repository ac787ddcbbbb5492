package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 422 response
 * (Unprocessable Entity) from the server.
 */
public class UnprocessableEntityException extends ClientErrorException {

    private static final long serialVersionUID = 1L;

    public UnprocessableEntityException() {
        super();
    }

    public UnprocessableEntityException(String msg) {
        super(msg);
    }
}
