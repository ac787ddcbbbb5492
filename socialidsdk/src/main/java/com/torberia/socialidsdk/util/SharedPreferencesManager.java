/*
 * Wraps one private SharedPreferences file holding the SDK's persisted state. Its name is the
 * app's package name plus a fixed suffix. It stores the push registration id with the app version
 * it was stored under, the device id, one-time flags and the default activity class name. It also
 * keeps the current user's profile fields, the OAuth tokens and the chosen API environment. Each
 * store method commits synchronously and returns this, so calls can be chained as
 * OAuthTokensManager does. Several instances may exist at once; they all use the same file.
 */
package com.torberia.socialidsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SharedPreferencesManager {

    /**
     * Appended to the package name, so for com.example.app the file is
     * com.example.app.socialidsdk.shared_preferences; the leading dot supplies the separator.
     */
    private static final String SHARED_PREFERENCES_NAME = ".socialidsdk.shared_preferences";

    /**
     * Written only together with the registration id, so isAppUpdated compares against the version
     * that id was stored under.
     */
    private static final String PROPERTY_APP_VERSION = "app_version";

    private static final String PROPERTY_REG_ID = "registration_id";

    private static final String PROPERTY_DEVICE_ID = "device_id";

    private static final String PROPERTY_DEVICE_CHECK = "device_check";

    private static final String PROPERTY_REGISTRATION_COMPLETED = "registration_completed";

    private static final String PROPERTY_DEFAULT_ACTIVITY_CLASS_NAME = "default_activity_class_name";

    private static final String PROPERTY_CURRENT_USER_ID = "current_user_id";

    private static final String PROPERTY_CURRENT_USER_NAME = "current_user_name";

    private static final String PROPERTY_CURRENT_USER_PICTURE_URL = "current_user_picture_url";

    private static final String PROPERTY_CURRENT_USER_LOCATION = "current_user_location";

    private static final String PROPERTY_CURRENT_USER_VERIFIED_EMAIL = "current_user_verified_email";

    private static final String PROPERTY_CURRENT_OAUTH_LOGIN_USER_TOKEN = "current_oauth_login_user_token";

    private static final String PROPERTY_CURRENT_OAUTH_LOGIN_APP_TOKEN = "current_oauth_login_app_token";

    /**
     * Its key prefix differs from the other OAuth keys; renaming it would orphan refresh tokens
     * already stored on devices.
     */
    private static final String PROPERTY_CURRENT_OAUTH_REFRESH_TOKEN = "current_user_refresh_token";

    private static final String PROPERTY_CURRENT_API_ENVIRONMENT = "current_api_environment";


    private SharedPreferences mSharedPrefs;

    /**
     * Kept for getAppVersion, which needs the package manager each time it is called.
     */
    private Context mContext;


    public SharedPreferencesManager(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPrefs = context.getSharedPreferences(context.getPackageName() + SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    public String getRegistrationId() {
        return mSharedPrefs.getString(PROPERTY_REG_ID, "");
    }

    public SharedPreferencesManager storeRegistrationId(String regId) {
        // Read before editing so the id and its version land in the same commit.
        int appVersion = getAppVersion();

        // commit() writes synchronously and blocks the calling thread until the disk write ends;
        // its boolean result is ignored here and in every store method.
        mSharedPrefs.edit()
            .putString(PROPERTY_REG_ID, regId)
            .putInt(PROPERTY_APP_VERSION, appVersion)
            .commit();

        return this;
    }


    public String getDeviceId() {
        return mSharedPrefs.getString(PROPERTY_DEVICE_ID, "");
    }

    public SharedPreferencesManager storeDeviceId(String deviceId) {

        mSharedPrefs.edit()
            .putString(PROPERTY_DEVICE_ID, deviceId)
            .commit();

        return this;
    }

    /**
     * Stores an empty string, which is also what getDeviceId returns when no id was ever stored.
     */
    public void resetDeviceId() {
        storeDeviceId("");
    }


    /**
     * One-way flag: nothing in this class sets it back to false. GooglePlayServicesVerifier relies
     * on it to show its notice only once.
     */
    public SharedPreferencesManager storeDeviceChecked() {
        mSharedPrefs.edit()
                .putBoolean(PROPERTY_DEVICE_CHECK, true)
                .commit();

        return this;
    }

    public boolean isDeviceChecked() {
        return mSharedPrefs.getBoolean(PROPERTY_DEVICE_CHECK, false);
    }


    /**
     * Like the device check, this flag moves from false to true; only clearRegistrationCompleted
     * moves it back, when the registration must be done again.
     */
    public SharedPreferencesManager storeRegistrationCompleted() {
        mSharedPrefs.edit()
                .putBoolean(PROPERTY_REGISTRATION_COMPLETED, true)
                .commit();

        return this;
    }

    public boolean isRegistrationCompleted() {
        return mSharedPrefs.getBoolean(PROPERTY_REGISTRATION_COMPLETED, false);
    }

    /**
     * Writes false rather than removing the key, so reads behave as on a fresh install.
     */
    public SharedPreferencesManager clearRegistrationCompleted() {
        mSharedPrefs.edit()
                .putBoolean(PROPERTY_REGISTRATION_COMPLETED, false)
                .commit();

        return this;
    }


    public String getDefaultActivityClassName() {
        return mSharedPrefs.getString(PROPERTY_DEFAULT_ACTIVITY_CLASS_NAME, "");
    }

    /**
     * Stored as plain text; nothing here checks that it names a real class.
     */
    public SharedPreferencesManager storeDefaultActivityClassName(String defaultActivityClassName) {

        mSharedPrefs.edit()
            .putString(PROPERTY_DEFAULT_ACTIVITY_CLASS_NAME, defaultActivityClassName)
            .commit();

        return this;
    }


    /**
     * True when no version was stored yet, since the Integer.MIN_VALUE default differs from any
     * positive versionCode. Because the test is inequality, any change of versionCode, up or down,
     * also counts. Example: stored 12 with 13 installed gives true; 13 and 13 gives false.
     */
    public boolean isAppUpdated() {

        int storedVersion = mSharedPrefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);

        int appVersion = getAppVersion();

        return (storedVersion != appVersion);
    }

    /**
     * Looks up this app's own package; the checked NameNotFoundException is turned into a
     * RuntimeException so callers need no catch.
     */
    private int getAppVersion() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            // Should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }


    public String getCurrentUserId() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_USER_ID, "");
    }

    public SharedPreferencesManager storeCurrentUserId(String currentUserId) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_USER_ID, currentUserId)
            .commit();

        return this;
    }


    public String getCurrentUserName() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_USER_NAME, "");
    }

    public SharedPreferencesManager storeCurrentUserName(String currentUserName) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_USER_NAME, currentUserName)
            .commit();

        return this;
    }


    public String getCurrentUserPictureUrl() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_USER_PICTURE_URL, "");
    }

    public SharedPreferencesManager storeCurrentUserPictureUrl(String currentUserPictureUrl) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_USER_PICTURE_URL, currentUserPictureUrl)
            .commit();

        return this;
    }


    public String getCurrentUserLocation() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_USER_LOCATION, "");
    }

    public SharedPreferencesManager storeCurrentUserLocation(String currentUserLocation) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_USER_LOCATION, currentUserLocation)
            .commit();

        return this;
    }


    public String getCurrentUserVerifiedEmail() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_USER_VERIFIED_EMAIL, "");
    }

    public SharedPreferencesManager storeCurrentUserVerifiedEmail(String currentUserVerifiedEmail) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_USER_VERIFIED_EMAIL, currentUserVerifiedEmail)
            .commit();

        return this;
    }


    /**
     * Read directly by SocialIdApiClientFactory to build request authorization, and written
     * through OAuthTokensManager.
     */
    public String getCurrentOAuthLoginUserToken() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_OAUTH_LOGIN_USER_TOKEN, "");
    }

    public SharedPreferencesManager storeCurrentOAuthLoginUserToken(String currentOAuthLoginUserToken) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_OAUTH_LOGIN_USER_TOKEN, currentOAuthLoginUserToken)
            .commit();

        return this;
    }


    public String getCurrentOAuthLoginAppToken() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_OAUTH_LOGIN_APP_TOKEN, "");
    }

    public SharedPreferencesManager storeCurrentOAuthLoginAppToken(String currentOAuthLoginAppToken) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_OAUTH_LOGIN_APP_TOKEN, currentOAuthLoginAppToken)
            .commit();

        return this;
    }


    public String getCurrentOAuthRefreshToken() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_OAUTH_REFRESH_TOKEN, "");
    }

    public SharedPreferencesManager storeCurrentOAuthRefreshToken(String currentOAuthRefreshToken) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_OAUTH_REFRESH_TOKEN, currentOAuthRefreshToken)
            .commit();

        return this;
    }


    /**
     * The name of the SocialIdEnvironment constant in use; "PRODUCTION" when none was stored.
     */
    public String getCurrentApiEnvironment() {
        return mSharedPrefs.getString(PROPERTY_CURRENT_API_ENVIRONMENT, "PRODUCTION");
    }

    public SharedPreferencesManager storeCurrentApiEnvironment(String currentApiEnvironment) {

        mSharedPrefs.edit()
            .putString(PROPERTY_CURRENT_API_ENVIRONMENT, currentApiEnvironment)
            .commit();

        return this;
    }
}
