/*
 * An IntentService that, on its worker thread, turns each push intent's extras into a
 * notification, posts it and vibrates if asked. It then releases the wake lock that
 * NotificationReceiver took when starting it.
 */
package com.torberia.socialidsdk.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

public class NotificationService extends IntentService
{
    public NotificationService()
    {
        // Names the worker thread
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (!extras.isEmpty())  // has effect of unparcelling Bundle
        {
            sendNotification(extras);
        }

        // This runs even when there are no extras, so the wake lock from startWakefulService is
        // released for every intent.
        NotificationReceiver.completeWakefulIntent(intent);
    }

    protected void sendNotification(Bundle extras)
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationParameters parameters = NotificationParameters.fromBundle(extras, this);
        NotificationBuilder builder = new NotificationBuilder(this, parameters);
        // The fixed id makes each new push replace the previous notification instead of stacking.
        notificationManager.notify(NotificationParameters.NOTIFICATION_ID, builder.build());

        if (parameters.isVibrate())
        {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(parameters.getVibrateDuration());
        }
    }
}
