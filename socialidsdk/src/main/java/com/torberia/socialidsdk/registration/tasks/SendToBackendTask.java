/*
 * Second registration step. When no device id is stored, it sends the stored GCM registration id
 * as a device token to the backend's device-create call and stores the returned device id. API
 * errors are wrapped in SocialIdException, which Registration logs without arming the connectivity
 * monitor, while an IOException passes through unchanged.
 */
package com.torberia.socialidsdk.registration.tasks;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.util.SocialIdApiClientFacade;

import java.io.IOException;

public class SendToBackendTask extends RegistrationTask {

    public SendToBackendTask(Registration registration) {
        super(registration);
    }

    @Override
    void run() throws IOException, SocialIdException {
        if(mustSendToBackend()){
            String deviceId = sendToBackend();
            mRegistration.mSPManager.storeDeviceId(deviceId);
        }
    }

    private String sendToBackend() throws IOException, SocialIdException {
        String deviceId;

        DeviceAttributes deviceAttributes = new DeviceAttributes();
        deviceAttributes.setToken(mRegistration.mSPManager.getRegistrationId());
        try {
            Device device = SocialIdApiClientFacade.devicesApiCreate(deviceAttributes);
            deviceId = device.getId();
        } catch (SocialIdApiException e) {
            throw new SocialIdException(e);
        }

        return deviceId;
    }

    /**
     * An empty device id triggers the send; GcmRegisterTask also empties it when the token
     * changes.
     */
    private boolean mustSendToBackend() {
        return mRegistration.mSPManager.getDeviceId().length() == 0;
    }
}
