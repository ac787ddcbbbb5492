/*
 * Tests device registration started by SocialId.config with a sender id, against the shared stub
 * server, in a fresh SDK process for each test. Each test builds a HostActivity and stores
 * DEVELOPMENT as the API environment. It then checks what config leaves in preferences and on the
 * server: the registration id, the device token the server holds, the completed flag and the app
 * token. Failure cases cover a refused client secret, missing Play services, no network and a
 * stopped server. The last two rely on ConnectivityMonitor to finish the registration once a
 * connectivity broadcast arrives.
 */
package com.torberia.socialidsdk.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SdkTestSupport;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.registration.tasks.Registration;
import com.torberia.socialidsdk.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /** The app's first activity, which becomes the default activity of notifications. */
    public static class HostActivity extends Activity {
    }

    private StubApiServer mServer;
    private Activity mActivity;
    private SharedPreferencesManager mPrefs;

    @Before
    public void setUp() throws Exception {
        // The singletons are reset before config runs, so they cannot keep the previous test's
        // context, app id or secret.
        SdkTestSupport.newProcess();
        // The server is created and started only once for all tests, and nothing here resets the
        // state it keeps.
        mServer = SdkTestSupport.server();
        mActivity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // These preferences open the same file the SDK uses, because the file name is built from
        // the package name, which the activity shares.
        mPrefs = new SharedPreferencesManager(mActivity);
        // What an earlier run's EnvironmentManager.setEnvironment left.
        mPrefs.storeCurrentApiEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT.name());
    }

    private void configWithSender(String clientSecret) {
        // The overload with a sender id is the one these tests rely on to register the device.
        SocialId.config(mActivity, SdkTestSupport.SENDER_ID, SdkTestSupport.LOGIN_APP_ID, clientSecret);
        // AsyncTasks run inline, but their onPostExecute waits on the main looper, so idle() lets
        // config's results land before the asserts.
        SdkTestSupport.idle();
    }

    /** A connectivity broadcast, and the RegistrationService that the monitor starts for it. */
    private void connectivityChangeRunsTheRegistrationService() {
        Application application = RuntimeEnvironment.getApplication();
        application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SdkTestSupport.idle();
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(RegistrationService.class.getName(), started.getComponent().getClassName());
        // As with the notification service, the intent service's work is run by hand on the test
        // thread.
        Robolectric.buildService(RegistrationService.class, started).create().get().onHandleIntent(started);
    }

    @Test
    public void configRegistersTheDevice() {
        // Without this package the SDK shows a notice instead of registering, as the no Play
        // services test shows.
        SdkTestSupport.installPlayServices(mActivity);
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);

        String registrationId = SocialId.getRegistrationId();
        // Only the prefix is fixed; the full id is compared with the token the server holds for
        // the device two lines below.
        assertTrue(registrationId.startsWith("APA91"));
        assertNotEquals("", SocialId.getDeviceId());
        assertEquals(registrationId, mServer.deviceToken(SocialId.getDeviceId()));
        // The activity that config was called from becomes the default notification activity.
        assertEquals(HostActivity.class.getName(), mPrefs.getDefaultActivityClassName());
        assertTrue(mPrefs.isRegistrationCompleted());
        // A non-empty app token shows that a device call went out.
        assertNotEquals("", mPrefs.getCurrentOAuthLoginAppToken());
    }

    @Test
    public void staleAppTokenIsReplacedAndTheCallRetried() {
        SdkTestSupport.installPlayServices(mActivity);
        // The server does not know this token, yet config ends with a device id and a different
        // app token, so a new token was fetched and the device call made again.
        mPrefs.storeCurrentOAuthLoginAppToken("stale-token");
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);

        assertNotEquals("", SocialId.getDeviceId());
        assertNotEquals("stale-token", mPrefs.getCurrentOAuthLoginAppToken());
    }

    @Test
    public void completedRegistrationIsNotSentAgain() throws Exception {
        SdkTestSupport.installPlayServices(mActivity);
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        String deviceId = SocialId.getDeviceId();
        // Cleared so the second config can show whether any device call was made.
        mPrefs.storeCurrentOAuthLoginAppToken("");

        // Preferences survive the reset, as they would an app restart, so the second config sees
        // the completed flag.
        SdkTestSupport.newProcess();
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);

        assertEquals(deviceId, SocialId.getDeviceId());
        // Sending the device again would have fetched an app token.
        assertEquals("", mPrefs.getCurrentOAuthLoginAppToken());
    }

    @Test
    public void refusedDeviceIsLoggedAndNothingStored() {
        SdkTestSupport.installPlayServices(mActivity);
        // The wrong secret makes the server refuse the app token request.
        configWithSender("wrong-client-secret");

        assertEquals("", SocialId.getDeviceId());
        assertFalse(mPrefs.isRegistrationCompleted());
        // get(0) assumes the first entry under the Registration class's tag is this failure. It
        // arrives wrapped in a SocialIdException whose inner throwable is the API's
        // UnauthorizedException.
        Throwable logged = ShadowLog.getLogsForTag(Registration.class.getName()).get(0).throwable;
        assertTrue(((SocialIdException) logged).getInnerThrowable() instanceof UnauthorizedException);
    }

    @Test
    public void withoutPlayServicesANoticeIsShownOnceAndNothingRegistered() {
        // Play services are not installed in this test. The count staying at 1 after a second
        // config shows the notice is not repeated.
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        assertEquals("", SocialId.getRegistrationId());
        assertEquals("", SocialId.getDeviceId());
    }

    @Test
    public void registrationFinishesWhenTheNetworkReturns() {
        SdkTestSupport.installPlayServices(mActivity);
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored later; null makes the device look
        // offline during config.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);

        PackageManager packageManager = mActivity.getPackageManager();
        ComponentName monitor = new ComponentName(mActivity, ConnectivityMonitor.class);
        // While offline, config enables ConnectivityMonitor and registers nothing.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packageManager.getComponentEnabledSetting(monitor));
        assertEquals("", SocialId.getDeviceId());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        connectivityChangeRunsTheRegistrationService();
        // Once registration succeeds the monitor is disabled again, so later connectivity changes
        // start no service.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packageManager.getComponentEnabledSetting(monitor));
        assertNotNull(mServer.deviceToken(SocialId.getDeviceId()));
        assertTrue(mPrefs.isRegistrationCompleted());
    }

    @Test
    public void registrationRefusedByTheNetworkIsRetriedByTheMonitor() throws Exception {
        SdkTestSupport.installPlayServices(mActivity);
        // The stopped server makes the registration fail on the network. The finally block
        // restarts it on the same port, so later tests still find it even if config throws.
        mServer.stop();
        try {
            configWithSender(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        } finally {
            mServer.start(5000, true);
        }
        ComponentName monitor = new ComponentName(mActivity, ConnectivityMonitor.class);
        // A network failure enables the monitor, just as having no network does.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                mActivity.getPackageManager().getComponentEnabledSetting(monitor));
        assertEquals("", SocialId.getDeviceId());

        // The network state is left unchanged here: the broadcast alone starts the service, which
        // now reaches the restarted server.
        connectivityChangeRunsTheRegistrationService();
        assertNotNull(mServer.deviceToken(SocialId.getDeviceId()));
        assertTrue(mPrefs.isRegistrationCompleted());
        assertEquals(HostActivity.class.getName(), mPrefs.getDefaultActivityClassName());
    }
}
