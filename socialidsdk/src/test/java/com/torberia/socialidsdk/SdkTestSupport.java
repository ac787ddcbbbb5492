package com.torberia.socialidsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.torberia.socialidsdk.notification.NotificationParameters;
import com.torberia.socialidsdk.registration.RegistrationManager;
import com.torberia.socialidsdk.sociallogin.SocialLoginManager;
import com.torberia.socialidsdk.util.EnvironmentManager;
import com.torberia.socialidsdk.util.OAuthTokensManager;
import com.torberia.socialidsdk.util.SocialIdApiClientFactory;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubApiServer;

/** What every SDK test shares: a process as new as an app's first start, and the stub server. */
public final class SdkTestSupport {
    public static final String LOGIN_APP_ID = "10";
    public static final String LOGIN_APP_SECRET = "app-secret";
    public static final String LOGIN_APP_CLIENT_SECRET = "app-client-secret";
    public static final String SENDER_ID = "sender-1";

    private static StubApiServer sServer;

    private SdkTestSupport() {
    }

    /**
     * Resets the SDK's singletons, which outlive a Robolectric test, and runs AsyncTasks at once
     * on the calling thread, so a test sees their work done when execute returns; their
     * onPostExecute waits for {@link #idle()}.
     */
    public static void newProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[]{RegistrationManager.class, SocialLoginManager.class,
                OAuthTokensManager.class, SocialIdApiClientFactory.class, EnvironmentManager.class}) {
            Field instance = singleton.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        NotificationParameters.setDefaultActivityClass(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static synchronized StubApiServer server() throws IOException {
        if (sServer == null) {
            sServer = StubApiServer.fromArgs("--login-app",
                    LOGIN_APP_ID + ":" + LOGIN_APP_SECRET + ":" + LOGIN_APP_CLIENT_SECRET);
            sServer.start(5000, true);
        }
        return sServer;
    }

    public static void installPlayServices(Context context) {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(context.getPackageManager()).installPackage(playServices);
    }

    /** Runs what waits on the main thread, such as onPostExecute. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
