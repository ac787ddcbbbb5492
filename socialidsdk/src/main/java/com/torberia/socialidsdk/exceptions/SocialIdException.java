package com.torberia.socialidsdk.exceptions;

/**
    A general exception which can be thrown by the SDK. E.g. at login etc.
    You can catch it and inspect the inner exception, if any.
*/
public class SocialIdException extends Exception
{
    private static final long serialVersionUID = 1L;
    private Throwable innerThrowable;

    public SocialIdException()
    {
        super();
    }

    public SocialIdException( String message )
    {
        super( message );
    }

    public SocialIdException(String message, Throwable t)
    {
        super( message );
        innerThrowable = t;
    }

    public SocialIdException( Throwable t )
    {
        innerThrowable = t;
    }

    public Throwable getInnerThrowable()
    {
        return innerThrowable;
    }
}
