package com.torberia.socialidsdk.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Builds the notification from given notification parameters.
 *
 */

public class NotificationBuilder
{
    private Context mContext;
    private NotificationParameters mNotificationParams;

    public NotificationBuilder(Context context, NotificationParameters params)
    {
        mContext = context;
        mNotificationParams = params;
    }

    public Notification build()
    {
        int smallIcon = mContext.getResources().getIdentifier(mNotificationParams.getSmallIcon(), "drawable", mContext.getPackageName());
        // An icon name the app has no drawable for falls back to the default small icon.
        if (smallIcon == 0)
            smallIcon = mContext.getResources().getIdentifier(NotificationParameters.getDefaultSmallIcon(), "drawable", mContext.getPackageName());

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(mContext)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(mNotificationParams.getTitle())
                        .setContentText(mNotificationParams.getMessage())
                        .setAutoCancel(mNotificationParams.isAutoCancel());

        if (mNotificationParams.isBigStyle())
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mNotificationParams.getMessage()));

        // Without an activity class that resolves, a tap on the notification opens nothing.
        if (mNotificationParams.getActivityClass() == null)
            return builder.build();

        // Creates an explicit intent for an Activity in your app
        Intent notifyIntent = new Intent(mContext, mNotificationParams.getActivityClass())
                .putExtra(NotificationParameters.NOTIFICATION_MESSAGE_EXTRA, mNotificationParams.getMessage())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(
                        mContext,
                        0,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(notifyPendingIntent);

        return builder.build();
    }
}
