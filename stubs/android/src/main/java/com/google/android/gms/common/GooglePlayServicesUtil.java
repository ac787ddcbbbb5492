package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Google Play services' availability check (not the real library). The answer
 * follows the installed packages: Play services installed and enabled is SUCCESS; installed but
 * disabled is SERVICE_DISABLED; missing is SERVICE_MISSING where the Play Store can install it,
 * and SERVICE_INVALID, which the user cannot mend, where there is no Play Store.
 */
public final class GooglePlayServicesUtil {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return info.enabled ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException missing) {
            try {
                packageManager.getApplicationInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
                return ConnectionResult.SERVICE_MISSING;
            } catch (PackageManager.NameNotFoundException noStore) {
                return ConnectionResult.SERVICE_INVALID;
            }
        }
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** A dialog that tells the user what to do; it offers no more than to close it. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        String message = errorCode == ConnectionResult.SERVICE_DISABLED
                ? "Enable Google Play services to use this app."
                : "Install or update Google Play services to use this app.";
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
    }
}
