/*
 * Carries the outcome of a SocialLoginTask from the background thread to onPostExecute: either a
 * provider and user, or an exception alone. isError depends only on the exception, so a result
 * with a null exception counts as success even if the user is null.
 */
package com.torberia.socialidsdk.sociallogin;

import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.util.Provider;

class SocialLoginTaskResult {

    private Provider mProvider;
    private User mLoginUser;
    private SocialIdException mException;

    public SocialLoginTaskResult(Provider provider, User loginUser, SocialIdException exception) {
        mProvider = provider;
        mLoginUser = loginUser;
        mException = exception;
    }

    public Provider getProvider() {
        return mProvider;
    }

    public User getLoginUser() {
        return mLoginUser;
    }

    public SocialIdException getException() {
        return mException;
    }

    public boolean isError() {
        return mException != null;
    }
}
