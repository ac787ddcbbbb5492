package com.google.android.gms.auth;

import android.content.Intent;

/**
 * Stand-in for Google Play services' authentication failure that the user can mend through the
 * activity its intent starts (not the real library).
 */
public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent mIntent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
