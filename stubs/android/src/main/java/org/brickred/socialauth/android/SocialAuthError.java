package org.brickred.socialauth.android;

/**
 * Stand-in for SocialAuth's authorization error (not the real library).
 */
public class SocialAuthError extends Exception {
    public SocialAuthError(String message, Exception cause) {
        super(message, cause);
    }
}
