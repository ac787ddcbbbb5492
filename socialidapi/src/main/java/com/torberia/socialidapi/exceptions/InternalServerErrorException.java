package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 500 response
 * (Internal Server Error) from the server.
 */
public class InternalServerErrorException extends ServerErrorException {

    private static final long serialVersionUID = 1L;

    /**
     * Created by handleErrors for code 500 only. Other 5xx codes get a plain ServerErrorException.
     */
    public InternalServerErrorException() {
        super();
    }

    public InternalServerErrorException(String msg) {
        super(msg);
    }
}
