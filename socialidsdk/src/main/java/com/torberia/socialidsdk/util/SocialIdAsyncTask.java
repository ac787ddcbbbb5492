/*
 * Base for SDK calls that run a blocking API request on a worker thread and report the outcome on
 * the main thread. Subclasses implement doInForeground, which doInBackground calls. IOException
 * and SocialIdApiException come back as a SocialIdException result, and onPostExecute routes by
 * its type.
 */
package com.torberia.socialidsdk.util;

import android.os.AsyncTask;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidsdk.exceptions.SocialIdException;

import java.io.IOException;

public abstract class SocialIdAsyncTask<T> extends AsyncTask<Void, Void, Object> {

    private SocialIdCallback<T> mCallback;


    public SocialIdAsyncTask(SocialIdCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    protected Object doInBackground(Void... v) {
        try {
            return doInForeground();
        }
        catch (IOException | SocialIdApiException e) {
            // Returned rather than thrown so it reaches onPostExecute; unchecked exceptions are
            // not caught here.
            return new SocialIdException(e);
        }
    }

    @Override
    protected void onPostExecute(Object result) {

        if (result instanceof SocialIdException) {
            // Return error
            mCallback.onError((SocialIdException) result);
        }
        else {
            // Return success
            mCallback.onSuccess((T) result);
        }
    }


    protected abstract T doInForeground() throws IOException, SocialIdApiException;
}
