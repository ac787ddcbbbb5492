/*
 * Runs a Facebook login through the Facebook SDK session. init opens the active session with the
 * configured permissions, activity results are handed on to that session, and the callback turns
 * each reported session state into a social login task or a cancel or error event. config must
 * have set the activity and listener before init, since init reads both.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import android.app.Activity;
import android.content.Intent;

import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.util.Provider;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;

public class FacebookLoginProvider extends SocialLoginProvider<FacebookConfiguration> {

    /**
     * Starts with an empty configuration, so getPermissions returns null until setPermissions or
     * setSocialLoginProviderConfiguration supplies one.
     */
    public FacebookLoginProvider() {
        mConfig = new FacebookConfiguration();
    }

    @Override
    public void init() {
        // The true argument lets the SDK show its login screen when no cached session can be
        // opened.
        Session.openActiveSession(mActivity, true,  mConfig.getPermissions(), new FacebookSessionCallback(mLoginEventListener));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards the activity result so the active session can finish opening and notify the
        // callback.
        // No session is active until a Facebook login has started; the results of the other
        // providers' logins come here too.
        Session session = Session.getActiveSession();
        if (session != null) {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    class FacebookSessionCallback implements Session.StatusCallback {
        private LoginEventListener mLoginListener;

        public FacebookSessionCallback(LoginEventListener loginEventListener) {
            this.mLoginListener = loginEventListener;
        }

        @Override
        public void call(Session session, SessionState state, Exception exception) {
            switch (state) {
                case OPENED:
                case OPENED_TOKEN_UPDATED:
                    // An open session and a refreshed token both send the access token, with no
                    // secret, to the social login task.
                    SocialLoginManager.getInstance().buildSocialLoginTask(mLoginListener, Provider.FACEBOOK, session.getAccessToken(), null).execute();
                    break;
                // Other states, such as OPENING, fall out of the switch without notifying the
                // listener.
                case CLOSED_LOGIN_FAILED:
                    if (exception instanceof FacebookOperationCanceledException) {
                        mLoginListener.onCancel();
                    } else {
                        mLoginListener.onError(new SocialIdException(exception));
                    }
                    break;
            }
        }
    }
}
