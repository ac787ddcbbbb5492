/*
 * Holds the process-wide registration state and decides whether a registration run starts. A
 * config call stores the context, the sender id, fresh verifiers and storage; execute,
 * enableMonitor and the id getters all need it first. execute checks the stored completion flag,
 * Google Play services and the network, in that order, and starts a Registration only when all
 * three allow it. With no network it enables ConnectivityMonitor, whose wakeful service calls
 * execute again later. A clearRegistration request is held in a pending flag until storage exists.
 */
package com.torberia.socialidsdk.registration;

import android.app.Activity;
import android.content.Context;

import com.torberia.socialidsdk.registration.tasks.Registration;
import com.torberia.socialidsdk.util.GooglePlayServicesVerifier;
import com.torberia.socialidsdk.util.NetworkConnectivityVerifier;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

public class RegistrationManager {

    private static RegistrationManager sInstance;

    private Context mContext;
    private boolean mConfigured = false;
    private GooglePlayServicesVerifier mGooglePlayServicesVerifier;
    private NetworkConnectivityVerifier mNetworkConnectivityVerifier;
    private SharedPreferencesManager mSPManager;
    private Activity mActivity;
    private String mSenderId;
    /**
     * Set by clearRegistration and consumed by clearPendingRegistration once storage exists, so a
     * clear requested before config still takes effect.
     */
    private boolean mClearPending = false;

    private RegistrationManager() {}

    public static RegistrationManager getInstance() {
        if (sInstance == null) {
            sInstance = new RegistrationManager();
        }

        return sInstance;
    }

    /**
     * Keeps the Activity so the Registration built later can record its class name; the Context
     * overload sets it to null instead.
     */
    public RegistrationManager config(Activity activity, String senderId) {
        mContext = activity;
        mGooglePlayServicesVerifier = new GooglePlayServicesVerifier(activity);
        mNetworkConnectivityVerifier = new NetworkConnectivityVerifier(activity);
        mActivity = activity;
        mSenderId = senderId;
        mSPManager = new SharedPreferencesManager(activity);
        mConfigured = true;
        // Applies any clear that was requested before this config to the new storage.
        clearPendingRegistration();

        return this;
    }

    /**
     * Configures the RegistrationManager with a Context and sets senderId.
     *
     * Only the Context is needed.
     */
    public RegistrationManager config(Context context, String senderId) {
        mContext = context;
        mGooglePlayServicesVerifier = new GooglePlayServicesVerifier(context);
        mNetworkConnectivityVerifier = new NetworkConnectivityVerifier(context);
        mActivity = null;
        mSenderId = senderId;
        mSPManager = new SharedPreferencesManager(context);
        mConfigured = true;
        clearPendingRegistration();

        return this;
    }

    private boolean checkGooglePlayServices() {
        return mGooglePlayServicesVerifier.verify();
    }

    private boolean checkNetworkConnectivity() {
        return mNetworkConnectivityVerifier.verify();
    }

    private boolean checkRegistrationCompleted() {
        return mSPManager.isRegistrationCompleted();
    }

    public void enableMonitor() {
        ConnectivityMonitor.enable(mContext);
    }

    private void executeRegistration() {
        // An AsyncTask runs only once, so each run, such as RegistrationService's retry, gets a new
        // Registration.
        (mActivity != null ? new Registration(mActivity, mSenderId) : new Registration(mContext, mSenderId)).execute();
    }

    /**
     * Does nothing when a registration has already completed or the Google Play services check
     * fails; an unreachable network only arms the monitor, so a later broadcast retries.
     */
    public void execute() {
        if (!checkRegistrationCompleted()) {
            if (checkGooglePlayServices()) {
                if (checkNetworkConnectivity()) {
                    executeRegistration();
                } else {
                    enableMonitor();
                }
            }
        }
    }

    /**
     * RegistrationService skips execute while this is false, since execute would otherwise use
     * unset fields.
     */
    public boolean isConfigured() {
        return mConfigured;
    }

    /**
     * Forgets the stored device id and the completed registration, so the next execute registers
     * the device again, with the environment in use then. Unconfigured, it has no storage yet: the
     * next config forgets them.
     */
    public void clearRegistration() {
        mClearPending = true;
        if (mConfigured) {
            clearPendingRegistration();
        }
    }

    private void clearPendingRegistration() {
        if (mClearPending) {
            mSPManager.resetDeviceId();
            mSPManager.clearRegistrationCompleted();
            mClearPending = false;
        }
    }

    /**
     * Both getters read the storage created by config, so they need a prior config call.
     */
    public String getRegistrationId() {
        return mSPManager.getRegistrationId();
    }

    public String getDeviceId() {
        return mSPManager.getDeviceId();
    }
}
