package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 400 response (Bad Request)
 * from the server.
 */
public class BadRequestException extends ClientErrorException {

    private static final long serialVersionUID = 1L;

    /**
     * Created by handleErrors for code 400, with no message; the details are in the response
     * fields.
     */
    public BadRequestException() {
        super();
    }

    public BadRequestException(String msg) {
        super(msg);
    }
}
