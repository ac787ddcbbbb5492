/*
 * Last registration step: while no name is stored, it stores the class name of the Activity given
 * to the Registration. Without an Activity, as after the Context config, nothing is stored, so a
 * later run with an Activity can still store it.
 */
package com.torberia.socialidsdk.registration.tasks;

import android.app.Activity;

public class StoreDefaultActivityClassNameTask extends RegistrationTask {

    public StoreDefaultActivityClassNameTask(Registration registration) {
        super(registration);
    }

    @Override
    void run() {
        if(mustStore()) {
            Activity activity = mRegistration.mActivity;
            if (activity != null) {
                final String defaultActivityClassName =
                        activity.getClass().getName();
                mRegistration.mSPManager.storeDefaultActivityClassName(defaultActivityClassName);
            }
        }
    }

    private boolean mustStore() {
        final String defaultActivityClassName = mRegistration.mSPManager.getDefaultActivityClassName();

        return defaultActivityClassName.length() == 0;
    }
}
