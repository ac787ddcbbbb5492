/*
 * Collects the fields of one push-notification publish request through setters that return this.
 * Five primitive fields have a companion flag set by their setter: badge, vibrate, vibrate
 * duration, auto cancel and big style. A primitive cannot be null, so without the flag its default
 * 0 or false could not be told apart from an explicit value. String fields carry no flag and stay
 * null until set.
 */
package com.torberia.socialidapi.models.marketing.push_notifications;

public class PublishAttributes {
    private String mMessage;
    private long mBadge;
    private String mSound;
    private String mTitle;
    private String mSmallIcon;
    private boolean mVibrate;
    private long mVibrateDuration;
    private boolean mAutoCancel;
    private boolean mBigStyle;
    private String mActivityClass;

    /**
     * Each flag becomes true on the first call to its setter and is never reset, so setBadge(0) or
     * setVibrate(false) still marks that field as set.
     */
    private boolean mBadgeSet;
    private boolean mVibrateSet;
    private boolean mVibrateDurationSet;
    private boolean mAutoCancelSet;
    private boolean mBigStyleSet;

    public String getMessage() {
        return mMessage;
    }

    public PublishAttributes setMessage(String message) {
        mMessage = message;

        return this;
    }

    public long getBadge() {
        return mBadge;
    }

    /**
     * Sets the flag along with the value, so a later isBadgeSet reports true even for a badge of
     * 0.
     */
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

    /**
     * These report whether the matching setter has been called at least once, regardless of the
     * value passed.
     */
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
