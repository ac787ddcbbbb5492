/*
 * Holds the options of one push notification: message, title, sound, icon, badge count, vibration,
 * auto-cancel and style flags, and an activity class name, each behind a chained setter. Each
 * primitive option pairs with a set flag, because its default of 0 or false cannot be told apart
 * from an explicit value. The String options have no flag and stay null until set.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class PublishAttributes {

    public static final String ROOT_KEY = "data";
    public static final String MESSAGE = "message";
    public static final String BADGE = "badge";
    public static final String SOUND = "sound";
    public static final String TITLE = "title";
    public static final String SMALL_ICON = "small_icon";
    public static final String VIBRATE = "vibrate";
    public static final String VIBRATE_DURATION = "vibrate_duration";
    public static final String AUTO_CANCEL = "auto_cancel";
    public static final String BIG_STYLE = "big_style";
    public static final String ACTIVITY_CLASS = "activity_class";

    private String mMessage;
    // A long with no range check; negative values are stored as given.
    private long mBadge;
    private String mSound;
    private String mTitle;
    private String mSmallIcon;
    private boolean mVibrate;
    // Nothing here ties this to mVibrate, so a duration can be set while vibrate is false or never
    // set.
    private long mVibrateDuration;
    private boolean mAutoCancel;
    private boolean mBigStyle;
    private String mActivityClass;
    // Each flag turns true on any call to its setter and is never cleared. For example,
    // setBadge(0) leaves getBadge() at 0 as before but makes isBadgeSet() true, which is the only
    // way to see that zero was chosen.
    private boolean mBadgeSet, mVibrateSet, mVibrateDurationSet, mAutoCancelSet, mBigStyleSet;

    public String getMessage() {
        return mMessage;
    }

    // String setters keep no flag, so a null stored by a call looks the same as never calling the
    // setter.
    public PublishAttributes setMessage(String message) {
        mMessage = message;
        return this;
    }

    public long getBadge() {
        return mBadge;
    }

    public PublishAttributes setBadge(long badge) {
        mBadgeSet = true;
        mBadge = badge;
        return this;
    }

    public String getSound() {
        return mSound;
    }

    public PublishAttributes setSound(String sound) {
        mSound = sound;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public PublishAttributes setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getSmallIcon() {
        return mSmallIcon;
    }

    public PublishAttributes setSmallIcon(String smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public boolean isVibrate() {
        return mVibrate;
    }

    public PublishAttributes setVibrate(boolean vibrate) {
        mVibrateSet = true;
        mVibrate = vibrate;
        return this;
    }

    public long getVibrateDuration() {
        return mVibrateDuration;
    }

    public PublishAttributes setVibrateDuration(long vibrateDuration) {
        mVibrateDurationSet = true;
        mVibrateDuration = vibrateDuration;
        return this;
    }

    public boolean isAutoCancel() {
        return mAutoCancel;
    }

    public PublishAttributes setAutoCancel(boolean autoCancel) {
        mAutoCancelSet = true;
        mAutoCancel = autoCancel;
        return this;
    }

    public boolean isBigStyle() {
        return mBigStyle;
    }

    public PublishAttributes setBigStyle(boolean bigStyle) {
        mBigStyleSet = true;
        mBigStyle = bigStyle;
        return this;
    }

    public String getActivityClass() {
        return mActivityClass;
    }

    public PublishAttributes setActivityClass(String activityClass) {
        mActivityClass = activityClass;
        return this;
    }

    // These five flag getters report only whether a setter ran, not the value it stored.
    public boolean isBadgeSet() {
        return mBadgeSet;
    }

    public boolean isVibrateSet() {
        return mVibrateSet;
    }

    public boolean isVibrateDurationSet() {
        return mVibrateDurationSet;
    }

    public boolean isAutoCancelSet() {
        return mAutoCancelSet;
    }

    public boolean isBigStyleSet() {
        return mBigStyleSet;
    }

}
