package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 404 response from the
 * server.
 */
public class NotFoundException extends ClientErrorException {

    private static final long serialVersionUID = 1L;

    /**
     * Created by handleErrors for code 404, with no message attached.
     */
    public NotFoundException() {
        super();
    }

    public NotFoundException(String msg) {
        super(msg);
    }
}
