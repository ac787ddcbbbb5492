package com.torberia.socialidsdk;

import android.app.Activity;
import android.content.Intent;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.sociallogin.SocialLoginConfiguration;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.sociallogin.providers.SocialLoginProviderConfiguration;
import com.torberia.socialidsdk.util.Provider;
import com.torberia.socialidsdk.util.SocialIdApiClientFacade;
import com.torberia.socialidsdk.util.SocialIdAsyncTask;
import com.torberia.socialidsdk.util.SocialIdCallback;

import java.io.IOException;
import java.util.List;

/**
 * Facade for Social ID SDK.
 */
public class SocialId {

    /**
     * Social ID SDK version.
     */
    public static final String VERSION = "2.0.0";

    /**
     * All members are static, so instances are never created.
     */
    private SocialId() {
    }

    /**
     * <p>Configures Social ID SDK to be used.</p>
     * <p>Must be called in the first Activity.onCreate</p>
     *
     * @param activity             First Activity for configure.
     * @param senderId             Google Sender Id.
     * @param loginAppId           Social ID Marketing API App Id.
     * @param loginAppClientSecret Social ID Marketing API Client Secret.
     */
    public static void config(Activity activity, String senderId, String loginAppId, String loginAppClientSecret) {
        //Configure SDK modules.
        RegistrationManager.getInstance().config(activity, senderId).execute();
        // The login module is set up with the activity only; listener and configuration come later
        // through configLogin.
        SocialLoginManager.getInstance().config(activity);

        //Config Social ID API facade to be used by SDK.
        SocialIdApiClientFacade.config(activity, loginAppId, loginAppClientSecret);
    }

    /**
     * <p>Configures login event listener and login configuration to be used.</p>
     * <p>Must be called in the first Activity.onCreate</p>
     *
     * @param activity           First Activity for configure.
     * @param loginEventListener Event listener.
     * @param configuration      Configuration to be used.
     */
    public static void configLogin(Activity activity, LoginEventListener loginEventListener, SocialLoginConfiguration configuration) {
        SocialLoginManager.getInstance().config(activity, loginEventListener, configuration);
    }

    /**
     * <p>Configures login event listener and default configuration to be used.</p>
     * <p>Must be called in the first Activity.onCreate</p>
     *
     * @param activity           First Activity for configure.
     * @param loginEventListener Event listener.
     */
    public static void configLogin(Activity activity, LoginEventListener loginEventListener) {
        // Passing null leaves the choice of the default configuration to SocialLoginManager.
        configLogin(activity, loginEventListener, null);
    }

    /**
     * Configures a provider to be used with login flow.
     *
     * @param providerConfiguration Provider Configuration.
     */
    public static void configLoginProvider(SocialLoginProviderConfiguration providerConfiguration) {
        SocialLoginManager.getInstance().configLoginProvider(providerConfiguration);
    }

    /**
     * Init a login with provider configuration.
     *
     * @param provider Provider to be used on login.
     * @throws SocialIdException If occurs some error on login.
     */
    public static void initLogin(Provider provider) throws SocialIdException {
        SocialLoginManager.getInstance().initLogin(provider);
    }

    /**
     * <p>Integration point for this SDK to handle the activity result.</p>
     * <p>Must be called in the Implementation.onActivityResult of Activity that implements one LoginProvider card from login flow.</p>
     *
     * @param activity    Current Activity.
     * @param requestCode The integer request code.
     * @param resultCode  The integer result code returned by the child activity.
     * @param data        An intent, which can return result data to the caller.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Delegates every result, so the login manager decides which request codes belong to a
        // login provider.
        SocialLoginManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Gets Google Cloud Messaging Registration Id.
     *
     * @return Google Cloud Messaging Registration Id.
     */
    public static String getRegistrationId() {
        return RegistrationManager.getInstance().getRegistrationId();
    }

    /**
     * Gets Social ID Device Id.
     *
     * @return Social ID Device Id.
     */
    public static String getDeviceId() {
        return RegistrationManager.getInstance().getDeviceId();
    }

    /**
     * Gets login user from cache.
     *
     * @return Login user from cache.
     */
    public static User getCurrentUser() {
        // Reads only the local cache and makes no API call; use the callback overloads to refresh
        // it.
        return SocialLoginManager.getInstance().getCurrentUser();
    }

    /**
     * <p>Gets login user from Social ID Marketing API.</p>
     * <p>Always return a fresh copy.</p>
     *
     * @param callback Result callback.
     * @param fields   Desired fields.
     */
    public static void getCurrentUser(final SocialIdCallback<User> callback, final List<String> fields) {
        // The API call runs inside doInForeground, and its result is passed to the callback
        // through SocialIdAsyncTask.
        new SocialIdAsyncTask<User>(callback) {
            @Override
            protected User doInForeground() throws IOException, SocialIdApiException {
                // Only reached if the API call returns without throwing, so a failed fetch leaves
                // the cached user untouched.
                User user = SocialIdApiClientFacade.usersApiShow(fields);
                // The cache is refreshed before the callback sees the user, so a later
                // getCurrentUser() without a callback returns this same fresh copy.
                SocialLoginManager.getInstance().setCurrentUser(user);
                return user;
            }
        }.execute();
    }

    /**
     * <p>Gets login user from Social ID Marketing API.</p>
     * <p>Always return a fresh copy.</p>
     *
     * @param callback Result callback.
     */
    public static void getCurrentUser(final SocialIdCallback<User> callback) {
        // Uses the field list held by SocialLoginManager, so the refreshed user carries the same
        // fields as the login flow requests.
        getCurrentUser(callback, SocialLoginManager.getInstance().getUserFields());
    }

    /**
     * Clear current user data.
     */
    public static void logoutUser() {
        // Only the locally cached user is cleared here; no request is sent to the API.
        SocialLoginManager.getInstance().clearCurrentUser();
    }

    /**
     * Link device to user.
     *
     * @param callback Result callback.
     */
    public static void linkDeviceToUser(SocialIdCallback<Void> callback) {
        new SocialIdAsyncTask<Void>(callback) {
            @Override
            protected Void doInForeground() throws IOException, SocialIdApiException {
                // The device id is read when the task runs, not when linkDeviceToUser is called,
                // so it reflects whatever RegistrationManager holds at that moment.
                DeviceLinkAttributes linkAttributes = new DeviceLinkAttributes().setDeviceId(SocialId.getDeviceId());
                SocialIdApiClientFacade.devicesApiLinkTo(linkAttributes);
                // The result type is Void, so a successful link always hands null to the callback.
                return null;
            }
        }.execute();

    }
}
