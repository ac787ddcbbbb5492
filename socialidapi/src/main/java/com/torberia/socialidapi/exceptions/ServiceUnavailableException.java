package com.torberia.socialidapi.exceptions;

/**
 * This exception is thrown when a client request generates a HTTP Status 503 response
 * (Service Unavailable) from the server.
 */
public class ServiceUnavailableException extends ServerErrorException {

    private static final long serialVersionUID = 1L;

    /**
     * Created by handleErrors for code 503 only. Other 5xx codes get their own class or the base
     * class.
     */
    public ServiceUnavailableException() {
        super();
    }

    public ServiceUnavailableException(String msg) {
        super(msg);
    }
}
