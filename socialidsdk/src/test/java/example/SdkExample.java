package example;

import com.torberia.socialidsdk.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example's host activity under Robolectric, on a device with Play services, against the
 * stub server started by hand, and prints what the activity logged.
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
        Robolectric.buildActivity(ExampleHostActivity.class).setup();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkExample")) {
            System.out.println(item.msg);
        }
    }
}
