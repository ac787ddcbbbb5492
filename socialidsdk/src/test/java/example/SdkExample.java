package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;
import com.torberia.socialidsdk.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example's host activity under Robolectric, on a device with Play services, against the
 * stub server started by hand: the user taps its login button and Facebook answers. Prints what the
 * activity logged.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(SdkExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        SdkTestSupport.newProcess();
        SdkTestSupport.installPlayServices(RuntimeEnvironment.getApplication());
        ExampleHostActivity activity = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
        // The user taps the button, and Facebook's login activity answers with its access token.
        activity.mLoginButton.performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(Session.EXTRA_ACCESS_TOKEN, "facebook-token-of-ada"));
        SdkTestSupport.idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkExample")) {
            System.out.println(item.msg);
        }
    }
}
