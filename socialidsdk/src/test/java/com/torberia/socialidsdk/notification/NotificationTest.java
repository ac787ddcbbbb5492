/*
 * Drives the push notification path end to end under Robolectric. A fake push broadcast reaches
 * the SDK's receiver, the NotificationService it starts is run by hand, and the posted
 * notification is read back from the notification manager. setUp resets the SDK's singletons and
 * stores a default activity class name, as device registration would. A message with no
 * activity_class therefore opens that activity. One test checks what a plain message produces, and
 * the other checks that pushed extras override the title, auto cancel, vibration and target
 * activity, with an unknown icon name falling back to the default icon.
 */
package com.torberia.socialidsdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.torberia.socialidsdk.R;
import com.torberia.socialidsdk.SdkTestSupport;
import com.torberia.socialidsdk.registration.RegistrationTest;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private Application mApplication;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.newProcess();
        mApplication = RuntimeEnvironment.getApplication();
        // What the device registration stored: the app's first activity.
        new SharedPreferencesManager(mApplication).storeDefaultActivityClassName(RegistrationTest.HostActivity.class.getName());
    }

    /** The pushed message reaches the receiver, which hands it to the service, as the platform does. */
    private Notification push(Intent message) {
        // The receive action plus the package name as category makes this a push message addressed
        // to this app. The broadcast is delivered through the main looper, which is why idle()
        // runs before any started service is looked for.
        mApplication.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(mApplication.getPackageName()), null);
        SdkTestSupport.idle();
        // getNextStartedService returns null if nothing was started, which fails on the next line.
        // Any other service fails the class name check.
        Intent started = shadowOf(mApplication).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run an intent service's work by itself, so the intent goes straight
        // to onHandleIntent on the test thread. When that returns, the notification has been
        // posted.
        Robolectric.buildService(NotificationService.class, started).create().get().onHandleIntent(started);
        NotificationManager manager = (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the SDK's fixed id; null here means nothing was
        // posted under that id.
        return shadowOf(manager).getNotification(NotificationParameters.NOTIFICATION_ID);
    }

    private Vibrator vibrator() {
        return (Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void pushedMessageIsShownAndOpensTheDefaultActivity() {
        Notification notification = push(new Intent().putExtra("message", "Your order has shipped")
                .putExtra("title", "Orders").putExtra("vibrate_duration", "300"));

        assertEquals("Orders", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order has shipped", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // The duration arrives as the text "300", and the test requires it to become a 300
        // millisecond vibration.
        assertEquals(300, shadowOf(vibrator()).getMilliseconds());

        // The saved intent is the one the PendingIntent wraps, so these checks describe what a tap
        // opens: the stored default activity, the message as an extra and a new task flag. The
        // platform requires that flag when an activity is started from outside an activity
        // context.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RegistrationTest.HostActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Your order has shipped", tap.getStringExtra(NotificationParameters.NOTIFICATION_MESSAGE_EXTRA));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tap.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pushedSettingsOverrideTheDefaults() {
        // Every setting is sent as a string extra, including the booleans as "false".
        Notification notification = push(new Intent().putExtra("message", "Quiet")
                .putExtra("vibrate", "false").putExtra("auto_cancel", "false").putExtra("small_icon", "no_such_icon")
                .putExtra("activity_class", Activity.class.getName()));

        // No title extra is sent, so the SDK's default title is shown.
        assertEquals(NotificationParameters.getDefaultTitle(), notification.extras.getString(Notification.EXTRA_TITLE));
        // auto_cancel "false" clears the flag that a plain message sets, as the first test shows.
        assertEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // An icon that the app does not have falls back to the default one.
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        // activity_class overrides the default activity class name stored in setUp.
        assertEquals(Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // vibrate "false" leaves the vibrator off.
        assertFalse(shadowOf(vibrator()).isVibrating());
    }
}
