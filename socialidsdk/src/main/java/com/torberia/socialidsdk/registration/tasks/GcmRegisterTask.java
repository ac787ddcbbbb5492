/*
 * First registration step. It obtains a GCM registration id when none is stored or when storage
 * reports the app as updated, and stores that id. A changed id also resets the stored device id,
 * so SendToBackendTask, which runs next, sends the new token to the backend.
 */
package com.torberia.socialidsdk.registration.tasks;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class GcmRegisterTask extends RegistrationTask {

    public GcmRegisterTask(Registration registration) {
        super(registration);
    }

    @Override
    void run() throws IOException {
        if(mustRegister()){
            String regId = register();

            if(!regId.equals(mRegistration.mSPManager.getRegistrationId())) {
                mRegistration.mSPManager.storeRegistrationId(regId);
                mRegistration.mSPManager.resetDeviceId();
            }
        }
    }

    private String register() throws IOException {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(mRegistration.mContext);

        return gcm.register(mRegistration.mSenderId);
    }

    private boolean mustRegister() {
        String regId = mRegistration.mSPManager.getRegistrationId();

        return regId.length() == 0 || mRegistration.mSPManager.isAppUpdated();
    }
}
