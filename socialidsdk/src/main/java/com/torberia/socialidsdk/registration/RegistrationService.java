package com.torberia.socialidsdk.registration;

import android.app.IntentService;
import android.content.Intent;

/**
 * A {@link android.app.Service} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class RegistrationService extends IntentService {

    /**
     * IntentService needs a no-argument constructor. The string names its worker thread.
     */
    public RegistrationService() {
        super("RegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Do not perform registration if the manager has not been configured.
        RegistrationManager registrationManager = RegistrationManager.getInstance();
        if (registrationManager.isConfigured()) {
            registrationManager.execute();
        }

        // Releases the wake lock taken by startWakefulService, whether or not registration ran.
        ConnectivityMonitor.completeWakefulIntent(intent);
    }
}
