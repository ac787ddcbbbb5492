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
import com.torberia.socialidsdk.util.EnvironmentManager;
import com.torberia.socialidsdk.util.Provider;
import com.torberia.socialidsdk.util.SocialIdApiClientFacade;
import com.torberia.socialidsdk.util.SocialIdAsyncTask;
import com.torberia.socialidsdk.util.SocialIdCallback;

import java.io.IOException;
import java.util.List;

/**
    A class with static methods preparing SocialId.
*/
public class SocialId {

    public static final String VERSION = "2.0.1";

    private SocialId() {
    }

    /**
        Configures the login app.
        @param loginAppId is the id of the login app
        @param loginAppClientSecret is the client secret to authenticate this app
     */
    public static void config(Activity activity, String loginAppId, String loginAppClientSecret) {
        SocialLoginManager.getInstance().config(activity);
        SocialIdApiClientFacade.config(activity, loginAppId, loginAppClientSecret);
        EnvironmentManager.getInstance().config(activity);
    }

    /**
        Registers the device for push notifications and configures the login app.
        @param senderId is the sender id used for the push notification registration
        @param loginAppId is the id of the login app
        @param loginAppClientSecret is the client secret to authenticate this app
     */
    public static void config(Activity activity, String senderId, String loginAppId, String loginAppClientSecret) {
        // The API facade and the environment that the registration calls are configured first.
        config(activity, loginAppId, loginAppClientSecret);
        //register this activity for push notifications
        RegistrationManager.getInstance().config(activity, senderId).execute();
    }

    /**
    Configures the login service.
    @param activity is the LoginActivity.
    @param eventListener will be informed of the {@see LoginEvent}'s. Can be <code>this</code> when {@see Activity} implements {@see LoginEventListener}.
    @param config should be used to change the default preferences for login.
    */
    public static void configLogin(Activity activity, LoginEventListener eventListener, SocialLoginConfiguration config) {
        SocialLoginManager.getInstance().config(activity, eventListener, config);
    }

    /**
        Configures the login service.
        @param activity is the LoginActivity.
        @param eventListener will be informed of the {@see LoginEvent}'s. Can be <code>this</code> when {@see Activity} implements {@see LoginEventListener}.
        This is an overload for {@link #configLogin(android.app.Activity, com.torberia.socialidsdk.sociallogin.LoginEventListener, com.torberia.socialidsdk.sociallogin.SocialLoginConfiguration) configLogin}
        using the default config.
    */
    public static void configLogin(Activity activity, LoginEventListener eventListener) {
        configLogin(activity, eventListener, null);
    }

    /**
        Configures a login provider. If the method is not called, this provider will not be available as an option.
        @param config is the specific provider configuration.
    */
    public static void configLoginProvider(SocialLoginProviderConfiguration config) {
        SocialLoginManager.getInstance().configLoginProvider(config);
    }

    /**
        Starts the login routine.
        @param provider the provider through which the login will be made. Must be configured.
    */
    public static void initLogin(Provider provider) throws SocialIdException {
        SocialLoginManager.getInstance().initLogin(provider);
    }

    /**
        Should be called when onActivityResult is called, after super.onActivityResult()
    */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SocialLoginManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
        @return the registration id for this device. You normally don't need to use this.
    */
    public static String getRegistrationId() {
        return RegistrationManager.getInstance().getRegistrationId();
    }

    /**
        @return the device id for this device (the device's record id in SocialId). You normally don't need to use this.
    */
    public static String getDeviceId() {
        return RegistrationManager.getInstance().getDeviceId();
    }

    /**
        @return the currently logged in user an instance of {@link User}. May return null if no user is logged in.
    */
    public static User getCurrentUser() {
        return SocialLoginManager.getInstance().getCurrentUser();
    }

    /**
        Retrieves information about logged in user to the socialid server. Only works when the user is logged in.
        @param callback is called when the results arrive
        @param userFields is the fields of the {@link User} class you want to retrieve information about
        @see #getCurrentUser()
        @see SocialIdCallback
    */
    public static void getCurrentUser(SocialIdCallback<User> callback, final List<String> userFields)
    {
        new SocialIdAsyncTask<User>(callback) {
            @Override
            protected User doInForeground() throws IOException, SocialIdApiException {
                User user = SocialIdApiClientFacade.usersApiShow(userFields);
                SocialLoginManager.getInstance().setCurrentUser(user);
                return user;
            }
        }.execute();
    }

    /**
        Retrieves information about logged in user to the socialid server. Only works when the user is logged in.
        This uses default user fields.
        @param callback is called when the results arrive
        @see #getCurrentUser()
        @see SocialIdCallback
    */
    public static void getCurrentUser(SocialIdCallback<User> callback) {
        getCurrentUser(callback, SocialLoginManager.getInstance().getUserFields());
    }

    /**
        Logs out the current user.
    */
    public static void logoutUser() {
        SocialLoginManager.getInstance().clearCurrentUser();
    }

    /**
        Tells the socialid server to link this device to the current user.
        @param callback is called when the results arrive
    */
    public static void linkDeviceToUser(SocialIdCallback<Void> callback) {

        new SocialIdAsyncTask<Void>(callback) {
            @Override
            protected Void doInForeground() throws IOException, SocialIdApiException {
                DeviceLinkAttributes deviceLink = new DeviceLinkAttributes().setDeviceId(getDeviceId());
                SocialIdApiClientFacade.devicesApiLinkTo(deviceLink);
                return null;
            }
        }.execute();

    }

}
