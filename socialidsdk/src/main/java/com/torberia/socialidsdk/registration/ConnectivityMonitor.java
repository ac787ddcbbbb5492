/*
 * Waits for the network to come back before registration is retried. RegistrationManager turns
 * this receiver component on when it finds no connection, and Registration does the same after a
 * network error. On a broadcast that finds a connection, the receiver turns itself off again. It
 * then redirects the broadcast intent to RegistrationService and starts it wakefully, so the
 * device stays awake until the service calls completeWakefulIntent.
 */
package com.torberia.socialidsdk.registration;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.torberia.socialidsdk.util.NetworkConnectivityVerifier;

public class ConnectivityMonitor extends WakefulBroadcastReceiver {

    public static void enable(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName comp = new ComponentName(context, ConnectivityMonitor.class);
        pm.setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void disable(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName comp = new ComponentName(context, ConnectivityMonitor.class);
        pm.setComponentEnabledSetting(comp,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkConnectivityVerifier connVerifier = new NetworkConnectivityVerifier(context);
        if (connVerifier.verify()) {
            // Disabling before the service starts means later broadcasts do nothing until a new
            // failure enables the monitor again.
            disable(context);

            ComponentName comp = new ComponentName(context, RegistrationService.class);
            startWakefulService(context, intent.setComponent(comp));
        }
    }
}
