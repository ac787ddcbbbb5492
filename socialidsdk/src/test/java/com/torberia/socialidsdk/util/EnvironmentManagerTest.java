package com.torberia.socialidsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SdkTestSupport;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.registration.RegistrationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentManagerTest {
    private Activity mActivity;
    private SharedPreferencesManager mPrefs;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetSingletons();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mPrefs = new SharedPreferencesManager(mActivity);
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
        EnvironmentManager environmentManager = EnvironmentManager.getInstance().config(mActivity);
        assertEquals(Environment.SocialIdEnvironment.PRODUCTION, environmentManager.getEnvironment());

        environmentManager.setEnvironment(Environment.SocialIdEnvironment.STAGING);

        assertEquals(Environment.SocialIdEnvironment.STAGING, EnvironmentManager.getInstance().getEnvironment());
        assertNull(SocialId.getCurrentUser());
        assertEquals("", mPrefs.getCurrentOAuthLoginUserToken());
        assertEquals("", mPrefs.getCurrentOAuthRefreshToken());
        assertEquals("", mPrefs.getCurrentOAuthLoginAppToken());
        assertEquals("", SocialId.getDeviceId());
        assertFalse(mPrefs.isRegistrationCompleted());
    }

    @Test
    public void setEnvironmentWorksWhenNoRegistrationWasConfigured() {
        SocialId.config(mActivity, "10", "client-secret");
        EnvironmentManager.getInstance().config(mActivity).setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);

        assertEquals(Environment.SocialIdEnvironment.DEVELOPMENT, EnvironmentManager.getInstance().getEnvironment());
        assertNull(SocialId.getCurrentUser());
        assertEquals("", mPrefs.getCurrentOAuthLoginAppToken());
    }

    @Test(expected = IllegalStateException.class)
    public void unconfiguredEnvironmentCannotBeRead() {
        EnvironmentManager.getInstance().getEnvironment();
    }
}
