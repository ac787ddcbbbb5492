package org.brickred.socialauth.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import org.brickred.socialauth.util.AccessGrant;

import java.util.UUID;

/**
 * Stand-in for SocialAuth's adapter (not the real library). authorize shows a dialog in place of
 * the provider's sign-in page: allowing gives onComplete and an access grant that follows the app,
 * the provider and the device (Settings.Secure.ANDROID_ID), so the same person on the same device
 * signs in as the same identity each time. Cancelling gives onCancel and the back key onBack.
 * Without a connected network it fails with onError.
 */
public class SocialAuthAdapter {
    public enum Provider {
        FACEBOOK, TWITTER, LINKEDIN, GOOGLEPLUS
    }

    /** The provider that the last authorization went to. */
    public interface AuthProvider {
        AccessGrant getAccessGrant();
    }

    private final DialogListener mListener;
    private AuthProvider mCurrentProvider;

    public SocialAuthAdapter(DialogListener listener) {
        mListener = listener;
    }

    public void authorize(Context context, final Provider provider) {
        final String identity = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + provider + "/"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .getBytes()).toString();
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            mListener.onError(new SocialAuthError("No network to reach " + provider, null));
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(provider.name())
                .setMessage("Allow this app to use your " + provider + " account?")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final AccessGrant grant = new AccessGrant(identity + "/token", identity + "/secret");
                        mCurrentProvider = new AuthProvider() {
                            @Override
                            public AccessGrant getAccessGrant() {
                                return grant;
                            }
                        };
                        Bundle values = new Bundle();
                        values.putString("provider", provider.name());
                        mListener.onComplete(values);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mListener.onBack();
                    }
                })
                .show();
    }

    public AuthProvider getCurrentProvider() {
        return mCurrentProvider;
    }
}
