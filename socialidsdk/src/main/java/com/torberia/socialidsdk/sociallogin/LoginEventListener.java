/*
 * Callbacks for a social login: SocialLoginTask calls onPreExecute before its background work and
 * onPostExecute afterwards, followed by either onError or onComplete.
 */
package com.torberia.socialidsdk.sociallogin;

import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.util.Provider;

public interface LoginEventListener {

    void onComplete(Provider provider, User user);

    void onError(SocialIdException exception);

    void onCancel();

    void onBack();

    void onPreExecute();

    void onPostExecute();
}
