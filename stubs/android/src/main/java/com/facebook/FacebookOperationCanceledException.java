package com.facebook;

/**
 * Stand-in for the Facebook SDK's exception for a login the user cancelled (not the real SDK).
 */
public class FacebookOperationCanceledException extends RuntimeException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
