/*
 * Runs the registration steps in order on a background thread: GCM registration, sending the token
 * to the backend, then storing the default activity class name. Every step reads this object's
 * context, sender id, activity and storage through package-private fields. Registration is marked
 * completed only when all steps finish. Network failures arm ConnectivityMonitor for a retry and
 * other failures are logged, so the next execute runs the steps again, each skipping what is
 * already stored.
 */
package com.torberia.socialidsdk.registration.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.util.ExceptionLogger;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

import java.io.IOException;
import java.net.ConnectException;
import java.util.AbstractSequentialList;
import java.util.LinkedList;

public class Registration extends AsyncTask<Void, Void, Void> {

    private static final String TAG = Registration.class.getName();

    Context mContext;
    String mSenderId;
    Activity mActivity;
    SharedPreferencesManager mSPManager;

    private ExceptionLogger mExceptionLogger;
    private AbstractSequentialList<RegistrationTask> mRegistrationTasks;

    /**
     * Shared by both public constructors; building the task list before the fields are set works
     * because the steps read those fields only inside run.
     */
    private Registration(String senderId) {
        mSenderId = senderId;
        mRegistrationTasks = buildRegistrationTasks();
        mExceptionLogger = new ExceptionLogger(TAG);
    }

    public Registration(Activity activity, String senderId) {
        this(senderId);
        mActivity = activity;
        mContext = activity;
        mSPManager = new SharedPreferencesManager(activity);
    }

    public Registration(Context context, String senderId) {
        this(senderId);
        mContext = context;
        mSPManager = new SharedPreferencesManager(context);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            for (RegistrationTask rTask : mRegistrationTasks) {
                rTask.run();
            }

            mSPManager.storeRegistrationCompleted();
        } catch (ConnectException e) {
            RegistrationManager.getInstance().enableMonitor();
        } catch (IOException e) {
            if (isNetworkException(e)) {
                RegistrationManager.getInstance().enableMonitor();
            } else {
                mExceptionLogger.log(e);
            }
        } catch (SocialIdException e) {
            mExceptionLogger.log(e);
        }

        return null;
    }

    private AbstractSequentialList<RegistrationTask> buildRegistrationTasks() {
        AbstractSequentialList<RegistrationTask> tasks =
                new LinkedList<RegistrationTask>();

        tasks.add(new GcmRegisterTask(this));
        tasks.add(new SendToBackendTask(this));
        tasks.add(new StoreDefaultActivityClassNameTask(this));

        return tasks;
    }

    /**
     * Decides which messages count as a lost network: an IOException with message
     * SERVICE_NOT_AVAILABLE enables the monitor, while one with a null message is logged.
     */
    private boolean isNetworkException(IOException e) {
        String msg = e.getMessage();

        return msg != null && (msg.equals("SERVICE_NOT_AVAILABLE") || msg.contains("ENETUNREACH"));
    }
}
