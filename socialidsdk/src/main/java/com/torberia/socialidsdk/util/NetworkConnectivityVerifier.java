/*
 * Reports whether the device has an active network that is connected, using a ConnectivityManager
 * fetched once at construction.
 */
package com.torberia.socialidsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnectivityVerifier {

    ConnectivityManager mConnectivityManager;


    public NetworkConnectivityVerifier(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean verify() {

        // Null when there is no active network; the return turns that into false instead of
        // throwing.
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();

        return (activeNetwork != null && activeNetwork.isConnected());
    }
}
