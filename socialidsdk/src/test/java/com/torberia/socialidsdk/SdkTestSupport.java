package com.torberia.socialidsdk;

import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.util.EnvironmentManager;
import com.torberia.socialidsdk.util.OAuthTokensManager;
import com.torberia.socialidsdk.util.SocialIdApiClientFactory;

import java.lang.reflect.Field;

/** What every SDK test shares: a process as new as an app's first start. */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** The SDK's singletons outlive a Robolectric test; each test starts without them. */
    public static void resetSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[]{RegistrationManager.class, SocialLoginManager.class,
                OAuthTokensManager.class, SocialIdApiClientFactory.class, EnvironmentManager.class}) {
            Field instance = singleton.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
