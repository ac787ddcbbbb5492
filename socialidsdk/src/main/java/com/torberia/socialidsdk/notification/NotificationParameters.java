/*
 * Collects what a single push notification should show and do. fromBundle starts from process-wide
 * static defaults, which the static setters change, then overrides each value for which the push
 * bundle carries a string extra. The resulting instance has only getters. NotificationBuilder
 * reads it to build the notification, and NotificationService reads it to decide on vibration.
 * When fromBundle finds the activity class default unset, it looks the class up from shared
 * preferences.
 */
package com.torberia.socialidsdk.notification;

import android.content.Context;
import android.os.Bundle;

import com.torberia.socialidsdk.util.ExceptionLogger;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

/**
 * Notification parameters read from a push bundle, with static defaults.
 *
 */

public class NotificationParameters
{
    /**
     * Intent extra key under which NotificationBuilder passes the message text to the activity
     * opened from the notification.
     */
    public static final String NOTIFICATION_MESSAGE_EXTRA = "com.torberia.socialidsdk.NOTIFICATION_MESSAGE";
    /**
     * Fixed id passed to NotificationManager.notify, so each new notification replaces the one
     * shown before it.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = "com.torberia.socialidsdk.notification.NotificationParameters";

    /**
     * These static defaults are shared by the whole process; a setter affects only instances built
     * by later fromBundle calls, not ones already built.
     */
    private static String sDefaultMessage = "";
    private static String sDefaultTitle = "Notification";
    /**
     * Drawable resource name, resolved by NotificationBuilder through getIdentifier rather than a
     * resource id.
     */
    private static String sDefaultSmallIcon = "ic_launcher";
    private static boolean sDefaultVibrate = true;
    /**
     * Milliseconds, as handed to Vibrator.vibrate.
     */
    private static long sDefaultVibrateDuration = 500;
    private static boolean sDefaultAutoCancel = true;
    private static boolean sDefaultBigStyle = true;
    /**
     * Null until it is set by setDefaultActivityClass or loaded from shared preferences in
     * fromBundle.
     */
    private static Class<?> sDefaultActivityClass;

    private String mMessage;
    private String mTitle;
    private String mSmallIcon;
    private boolean mVibrate;
    private long mVibrateDuration;
    private boolean mAutoCancel;
    private boolean mBigStyle;
    private Class<?> mActivityClass;

    /**
     * Private, so instances come only from fromBundle.
     */
    private NotificationParameters(String message, String title, String smallIcon,
                                   boolean vibrate, long vibrateDuration, boolean autoCancel,
                                   boolean bigStyle, Class<?> activityClass)
    {
        mMessage = message;
        mTitle = title;
        mSmallIcon = smallIcon;
        mVibrate = vibrate;
        mVibrateDuration = vibrateDuration;
        mAutoCancel = autoCancel;
        mBigStyle = bigStyle;
        mActivityClass = activityClass;
    }

    public static NotificationParameters fromBundle(Bundle extras, Context context)
    {
        // Every value starts at its current static default, so a bundle missing a key still yields
        // a complete set of values.
        String message = getDefaultMessage();
        String title = getDefaultTitle();
        String smallIcon = getDefaultSmallIcon();
        boolean vibrate = getDefaultVibrate();
        long vibrateDuration = getDefaultVibrateDuration();
        boolean autoCancel = getDefaultAutoCancel();
        boolean bigStyle = getDefaultBigStyle();
        Class<?> activityClass = getDefaultActivityClass();

        if (extras.getString("message") != null)
            message = extras.getString("message");
        if (extras.getString("title") != null)
            title = extras.getString("title");
        if (extras.getString("small_icon") != null)
            smallIcon = extras.getString("small_icon");

        // Boolean extras go through Boolean.parseBoolean, so only "true" in any letter case gives
        // true; "yes" or "1" gives false rather than the default.
        if (extras.getString("vibrate") != null)
            vibrate = Boolean.parseBoolean(extras.getString("vibrate"));
        if (extras.getString("vibrate_duration") != null)
        {
            // A duration that is not a number keeps the default.
            try
            {
                // With the initial default, a value such as "abc" throws, is logged, and the
                // duration stays 500.
                vibrateDuration = Long.parseLong(extras.getString("vibrate_duration"));
            }
            catch (NumberFormatException e)
            {
                new ExceptionLogger(TAG).log(e);
            }
        }

        if (extras.getString("auto_cancel") != null)
            autoCancel = Boolean.parseBoolean(extras.getString("auto_cancel"));

        if (extras.getString("big_style") != null)
            bigStyle = Boolean.parseBoolean(extras.getString("big_style"));

        try
        {
            // The preference lookup runs only while no default is set; its result is stored as the
            // static default, so later calls reuse it without reading preferences again.
            if (activityClass == null)
            {
                SharedPreferencesManager spManager = new SharedPreferencesManager(context);
                setDefaultActivityClass(Class.forName(spManager.getDefaultActivityClassName()));
                activityClass = getDefaultActivityClass();
            }

            // A class name from the bundle overrides the default for this notification only and
            // leaves the static default unchanged.
            if (extras.getString("activity_class") != null)
                activityClass = Class.forName(extras.getString("activity_class"));
        }
        catch (ClassNotFoundException e)
        {
            // Both lookups share this catch. If the preference class cannot be loaded, the
            // bundle's activity_class is never tried and activityClass stays null. If only the
            // bundle class fails, the default is kept.
            new ExceptionLogger(TAG).log(e);
        }

        return new NotificationParameters(message, title, smallIcon, vibrate, vibrateDuration,
                autoCancel, bigStyle, activityClass);
    }

    public static String getDefaultMessage()
    {
        return sDefaultMessage;
    }

    public static void setDefaultMessage(String message)
    {
        NotificationParameters.sDefaultMessage = message;
    }

    public static String getDefaultTitle()
    {
        return sDefaultTitle;
    }

    public static void setDefaultTitle(String title)
    {
        NotificationParameters.sDefaultTitle = title;
    }

    public static String getDefaultSmallIcon()
    {
        return sDefaultSmallIcon;
    }

    public static void setDefaultSmallIcon(String smallIcon)
    {
        NotificationParameters.sDefaultSmallIcon = smallIcon;
    }

    public static boolean getDefaultVibrate()
    {
        return sDefaultVibrate;
    }

    public static void setDefaultVibrate(boolean vibrate)
    {
        NotificationParameters.sDefaultVibrate = vibrate;
    }

    public static long getDefaultVibrateDuration()
    {
        return sDefaultVibrateDuration;
    }

    public static void setDefaultVibrateDuration(long vibrateDuration)
    {
        NotificationParameters.sDefaultVibrateDuration = vibrateDuration;
    }

    public static boolean getDefaultAutoCancel()
    {
        return sDefaultAutoCancel;
    }

    public static void setDefaultAutoCancel(boolean autoCancel)
    {
        NotificationParameters.sDefaultAutoCancel = autoCancel;
    }

    public static boolean getDefaultBigStyle()
    {
        return sDefaultBigStyle;
    }

    public static void setDefaultBigStyle(boolean bigStyle)
    {
        NotificationParameters.sDefaultBigStyle = bigStyle;
    }

    public static Class<?> getDefaultActivityClass()
    {
        return sDefaultActivityClass;
    }

    public static void setDefaultActivityClass(Class<?> defaultActivityClass)
    {
        sDefaultActivityClass = defaultActivityClass;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getSmallIcon()
    {
        return mSmallIcon;
    }

    public boolean isVibrate()
    {
        return mVibrate;
    }

    public long getVibrateDuration()
    {
        return mVibrateDuration;
    }

    public boolean isAutoCancel()
    {
        return mAutoCancel;
    }

    public boolean isBigStyle()
    {
        return mBigStyle;
    }

    public Class<?> getActivityClass()
    {
        return mActivityClass;
    }
}
