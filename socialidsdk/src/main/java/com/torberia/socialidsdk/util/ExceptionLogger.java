package com.torberia.socialidsdk.util;

import android.util.Log;

/**
 * Logs exceptions under one tag through android.util.Log.
 */
public class ExceptionLogger {

    private final String mTag;

    public ExceptionLogger(String tag) {
        mTag = tag;
    }

    public void log(Throwable throwable) {
        Log.e(mTag, String.valueOf(throwable.getMessage()), throwable);
    }
}
