package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's Session (not the real SDK): opening a session with the login UI
 * starts the login activity for a result; that result, handed to onActivityResult, opens the session
 * with the access token the login activity returned in the extra "access_token", or closes it as
 * failed: cancelled when the result is not RESULT_OK, with the extra "error" as message otherwise.
 */
public class Session {
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_ERROR = "error";
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static Session sActiveSession;

    private final StatusCallback mCallback;
    private SessionState mState = SessionState.CREATED;
    private String mAccessToken;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private Session(StatusCallback callback) {
        mCallback = callback;
    }

    /**
     * Opens a new active session. Without the login UI nothing can open it, so it closes as failed.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI,
                                            List<String> permissions, StatusCallback callback) {
        sActiveSession = new Session(callback);
        if (!allowLoginUI) {
            sActiveSession.change(SessionState.CLOSED_LOGIN_FAILED,
                    new IllegalStateException("no cached session and no login UI"));
            return sActiveSession;
        }
        sActiveSession.change(SessionState.OPENING, null);
        Intent login = new Intent(LOGIN_ACTION).putStringArrayListExtra(EXTRA_PERMISSIONS,
                permissions == null ? new ArrayList<String>() : new ArrayList<>(permissions));
        activity.startActivityForResult(login, LOGIN_REQUEST_CODE);
        return sActiveSession;
    }

    public static Session getActiveSession() {
        return sActiveSession;
    }

    /** Results for other request codes are not the login's, and are ignored. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || mState != SessionState.OPENING) {
            return false;
        }
        String accessToken = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK) {
            change(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException("login cancelled"));
        } else if (accessToken == null) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            change(SessionState.CLOSED_LOGIN_FAILED, new Exception(error == null ? "no access token" : error));
        } else {
            mAccessToken = accessToken;
            change(SessionState.OPENED, null);
        }
        return true;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    private void change(SessionState state, Exception exception) {
        mState = state;
        if (mCallback != null) {
            mCallback.call(this, state, exception);
        }
    }
}
