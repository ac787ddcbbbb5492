/*
 * Checks whether Google Play Services can be used on this device and, when it cannot, tells the
 * user. A verifier built from an Activity can show the library's own resolution dialog for
 * recoverable errors. One built from a plain Context cannot, and falls back to a plain notice.
 * That notice is shown only once across launches, through a flag persisted by
 * SharedPreferencesManager.
 */
package com.torberia.socialidsdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesVerifier {

    /**
     * Request code passed to getErrorDialog so the resolution it starts can be told apart among
     * the Activity's results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Stays null when built from a Context; verify() uses that to decide whether the resolution
     * dialog can be shown.
     */
    private Activity mActivity;
    private Context mContext;
    private SharedPreferencesManager mSPManager;


    public GooglePlayServicesVerifier(Context context) {
        mContext = context;
        mSPManager = new SharedPreferencesManager(context);
    }

    public GooglePlayServicesVerifier(Activity activity) {
        mContext = mActivity = activity;
        mSPManager = new SharedPreferencesManager(activity);
    }


    /* 
     * Returns true if Google Play Services APK is available and up-to-date on this device
     */
    public boolean verify() {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);

        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }

        // Google Play Services must be enabled
        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)
            && mActivity != null) {

            GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
        }
        else if (!mSPManager.isDeviceChecked()) {
            new AlertDialog.Builder(mContext)
                .setMessage("This device does not support Google Play Services. You will not be able to receive push notifications.")
                .setPositiveButton("OK", null)
                .create()
                .show();

            mSPManager.storeDeviceChecked();
        }

        return false;
    }

}
