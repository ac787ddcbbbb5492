/*
 * Checks EnvironmentManager, the singleton that holds which SocialId server the SDK talks to. Once
 * it is configured with an activity it reads PRODUCTION, and setEnvironment switches it. Switching
 * wipes the stored user, OAuth tokens, device id and registration flag. The registration that
 * follows goes to the newly chosen host. Reading the environment before any configuration throws
 * IllegalStateException.
 */
package com.torberia.socialidsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SdkTestSupport;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.registration.tasks.Registration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentManagerTest {
    private Activity mActivity;
    private SharedPreferencesManager mPrefs;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.newProcess();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mPrefs = new SharedPreferencesManager(mActivity);
        // Seeds a logged-in, registered state before each test, so each test can check what
        // setEnvironment wipes.
        mPrefs.storeCurrentUserId("7")
                .storeCurrentOAuthLoginUserToken("user-token")
                .storeCurrentOAuthRefreshToken("refresh-token")
                .storeCurrentOAuthLoginAppToken("app-token")
                .storeDeviceId("device-1")
                .storeRegistrationCompleted();
    }

    @Test
    public void setEnvironmentIsReadBackAndClearsWhatTheOldOneGave() {
        SocialId.config(mActivity, "10", "client-secret");
        // What SocialId.config with a sender id configures before it registers.
        RegistrationManager.getInstance().config(mActivity, "sender-1");
        // config returns the manager itself, so the configuration and the calls after it can be
        // chained.
        EnvironmentManager environmentManager = EnvironmentManager.getInstance().config(mActivity);
        assertEquals(Environment.SocialIdEnvironment.PRODUCTION, environmentManager.getEnvironment());

        environmentManager.setEnvironment(Environment.SocialIdEnvironment.STAGING);

        // Reads through a fresh getInstance to show the singleton, not just this reference, holds
        // the new value.
        assertEquals(Environment.SocialIdEnvironment.STAGING, EnvironmentManager.getInstance().getEnvironment());
        assertNull(SocialId.getCurrentUser());
        // Wiped preferences read back as empty strings, not null.
        assertEquals("", mPrefs.getCurrentOAuthLoginUserToken());
        assertEquals("", mPrefs.getCurrentOAuthRefreshToken());
        assertEquals("", mPrefs.getCurrentOAuthLoginAppToken());
        assertEquals("", SocialId.getDeviceId());
        assertFalse(mPrefs.isRegistrationCompleted());
    }

    @Test
    public void setEnvironmentWorksWhenNoRegistrationWasConfigured() {
        SocialId.config(mActivity, "10", "client-secret");
        // No RegistrationManager.config runs here, so setEnvironment must not depend on a
        // configured registration.
        EnvironmentManager.getInstance().config(mActivity).setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);

        assertEquals(Environment.SocialIdEnvironment.DEVELOPMENT, EnvironmentManager.getInstance().getEnvironment());
        assertNull(SocialId.getCurrentUser());
        assertEquals("", mPrefs.getCurrentOAuthLoginAppToken());
    }

    @Test
    public void laterCallsGoToTheEnvironmentSet() throws Exception {
        StubApiServer server = SdkTestSupport.server();
        SdkTestSupport.installPlayServices(mActivity);
        SocialId.config(mActivity, SdkTestSupport.LOGIN_APP_ID, SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        // Set before the sender-id config, because that config registers the device with whichever
        // environment is current; DEVELOPMENT is the one the stub server answers for.
        EnvironmentManager.getInstance().setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        SocialId.config(mActivity, SdkTestSupport.SENDER_ID, SdkTestSupport.LOGIN_APP_ID, SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        // The registration reached the stub server: the id the SDK holds is the token the server
        // recorded for this device id.
        assertEquals(SocialId.getRegistrationId(), server.deviceToken(SocialId.getDeviceId()));

        // No name of STAGING's host resolves here: the registration tries it and fails.
        EnvironmentManager.getInstance().setEnvironment(Environment.SocialIdEnvironment.STAGING);
        SocialId.config(mActivity, SdkTestSupport.SENDER_ID, SdkTestSupport.LOGIN_APP_ID, SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        // setEnvironment wiped the device id and the failed registration stored none, so it stays
        // empty.
        assertEquals("", SocialId.getDeviceId());
        // Registration logs its failure under its class name as tag, with the exception attached;
        // the first entry is this failure.
        Throwable logged = ShadowLog.getLogsForTag(Registration.class.getName()).get(0).throwable;
        assertTrue(logged.getMessage().contains("api-staging.service.example"));
    }

    @Test(expected = IllegalStateException.class)
    public void unconfiguredEnvironmentCannotBeRead() {
        // No configuration has run in this fresh process, so the read throws.
        EnvironmentManager.getInstance().getEnvironment();
    }
}
