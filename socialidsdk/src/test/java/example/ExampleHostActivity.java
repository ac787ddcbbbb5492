package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.util.EnvironmentManager;

/** An app's first activity: it configures the SDK against the development server. */
public class ExampleHostActivity extends Activity {
    static final String SENDER_ID = "sender-1";
    static final String LOGIN_APP_ID = "10";
    static final String LOGIN_APP_CLIENT_SECRET = "app-client-secret";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocialId.config(this, LOGIN_APP_ID, LOGIN_APP_CLIENT_SECRET);
        EnvironmentManager.getInstance().setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        SocialId.config(this, SENDER_ID, LOGIN_APP_ID, LOGIN_APP_CLIENT_SECRET);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("SdkExample", "registration id " + SocialId.getRegistrationId() + ", device id " + SocialId.getDeviceId());
    }
}
