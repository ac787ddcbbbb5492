/*
 * Runs a Google+ login by connecting a GoogleApiClient, then fetching an OAuth2 token on a
 * background thread once connected and handing it to a social login task. A connection failure
 * that has a resolution, or a token request that needs user consent, opens a screen for result.
 * onActivityResult reconnects after that screen, which runs onConnected and the token fetch again.
 * The inner callback shares mIntentInProgress with the outer class, and init must run after config
 * because it reads the activity and listener.
 */
package com.torberia.socialidsdk.sociallogin.providers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;

import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.util.Provider;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

import java.io.IOException;

public class GplusLoginProvider extends SocialLoginProvider<GplusConfiguration> {

    /**
     * Request codes the host's activity result must carry back into onActivityResult: RC_SIGN_IN
     * for connection resolutions, AUTH_CODE_REQUEST_CODE for the token consent screen.
     */
    public static final int RC_SIGN_IN = 0;
    public static final int AUTH_CODE_REQUEST_CODE = 2000;

    /**
     * Built in init and also handed to the callback, so both reconnect the same client.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a resolution screen is open, so later failures do not start a second one. Its
     * result clears it.
     */
    private boolean mIntentInProgress;

    @Override
    public void init() {
        GplusSessionCallback sessionCallback = new GplusSessionCallback(mActivity, mLoginEventListener);
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(sessionCallback)
                .addOnConnectionFailedListener(sessionCallback).addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
        // The client is set after build because building it needs the callback; the callback then
        // uses it to reconnect and to read the account name.
        sessionCallback.setApiClient(mGoogleApiClient);
        mGoogleApiClient.connect();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // After the resolution or consent screen closes, reconnecting runs onConnected again,
        // which retries the token fetch. A screen the user left unfinished ends the login with
        // onCancel.
        if ((requestCode == RC_SIGN_IN && mIntentInProgress) || requestCode == AUTH_CODE_REQUEST_CODE) {
            mIntentInProgress = false;
            if (resultCode == Activity.RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                mLoginEventListener.onCancel();
            }
        }
    }

    class GplusSessionCallback implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        private LoginEventListener mLoginEventListener;
        private Activity mActivity;
        private GoogleApiClient mGoogleApiClient;

        public GplusSessionCallback(Activity activity, LoginEventListener loginEventListener) {
            mActivity = activity;
            mLoginEventListener = loginEventListener;
        }

        public void setApiClient(GoogleApiClient googleApiClient) {
            mGoogleApiClient = googleApiClient;
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            // A resolvable failure while a resolution is already open is dropped, but a failure
            // with no resolution still reports an error.
            if (!mIntentInProgress && result.hasResolution()) {
                try {
                    mIntentInProgress = true;
                    mActivity.startIntentSenderForResult(result.getResolution().getIntentSender(),
                            RC_SIGN_IN, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    // Reconnecting may bring another failure back here, now with the flag clear.
                    mIntentInProgress = false;
                    mGoogleApiClient.connect();
                }
            } else if (!result.hasResolution()) {
                // Nothing can resolve this failure, such as missing Play services, so the login
                // ends here.
                mLoginEventListener.onError(new SocialIdException("Google+ connection failed with error " + result.getErrorCode()));
            }
        }

        @Override
        public void onConnected(final Bundle bundle) {
            // GoogleAuthUtil.getToken blocks, so it runs off the main thread. The task returns
            // either the token string or the caught exception, and onPostExecute, back on the main
            // thread, picks its branch by that object's type.
            new AsyncTask<Void, Void, Object>() {

                @Override
                public Object doInBackground(Void... params) {
                    try {
                        // Asks for both Plus scopes in one space-separated OAuth2 scope string.
                        String scope = "oauth2:"+Plus.SCOPE_PLUS_LOGIN+" "+Plus.SCOPE_PLUS_PROFILE;
                        return GoogleAuthUtil.getToken(mActivity, Plus.AccountApi.getAccountName(mGoogleApiClient), scope);
                    } catch (IOException | GoogleAuthException e) {
                        return e;
                    }
                }

                @Override
                public void onPostExecute(Object result) {
                    if (result instanceof String) {
                        SocialLoginManager.getInstance().buildSocialLoginTask(mLoginEventListener, Provider.GPLUS, (String)result, null).execute();
                    } else if (result instanceof UserRecoverableAuthException) {
                        UserRecoverableAuthException e = (UserRecoverableAuthException) result;
                        // The consent screen's result returns as AUTH_CODE_REQUEST_CODE, and
                        // RESULT_OK reconnects so this token fetch runs again.
                        mActivity.startActivityForResult(e.getIntent(), AUTH_CODE_REQUEST_CODE);
                    } else if (result instanceof Exception) {
                        Exception e = (Exception) result;
                        mLoginEventListener.onError(new SocialIdException(e));
                    }
                }
            }.execute();
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Reconnecting leads back to onConnected and another token fetch.
            mGoogleApiClient.connect();
        }
    }
}
