/*
 * Result sink for SocialIdAsyncTask: exactly one of the two methods runs per completed task.
 */
package com.torberia.socialidsdk.util;

import com.torberia.socialidsdk.exceptions.SocialIdException;

public interface SocialIdCallback<T> {

    public void onSuccess(T result);

    public void onError(SocialIdException exception);
}
