package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 403 response (Forbidden)
 * from the server.
 */
public class ForbiddenException extends ClientErrorException {

    private static final long serialVersionUID = 1L;

    /**
     * Created by handleErrors for code 403, with no message; the details are in the response
     * fields.
     */
    public ForbiddenException() {
        super();
    }

    public ForbiddenException(String msg) {
        super(msg);
    }
}
