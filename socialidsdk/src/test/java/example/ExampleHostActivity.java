/*
 * Sets up the SDK and a Facebook login from a single activity. The three-argument SocialId.config
 * runs first and the environment is chosen next. The sender-id config comes last, so the
 * registration it starts goes to the development server. Login outcomes arrive through the
 * LoginEventListener callbacks, which only log.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.LoginEventListener;
import com.torberia.socialidsdk.util.EnvironmentManager;
import com.torberia.socialidsdk.util.Provider;

/**
 * An app's first activity: it configures the SDK against the development server, which registers
 * the device, and logs the user in with Facebook from its one button.
 */
public class ExampleHostActivity extends Activity implements LoginEventListener {
    static final String SENDER_ID = "sender-1";
    static final String LOGIN_APP_ID = "10";
    static final String LOGIN_APP_CLIENT_SECRET = "app-client-secret";

    /**
     * Package-private so SdkExample can click it directly.
     */
    Button mLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocialId.config(this, LOGIN_APP_ID, LOGIN_APP_CLIENT_SECRET);
        EnvironmentManager.getInstance().setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        // Must follow setEnvironment: this config registers the device, and a later switch would
        // wipe that registration.
        SocialId.config(this, SENDER_ID, LOGIN_APP_ID, LOGIN_APP_CLIENT_SECRET);
        // Makes this activity the listener for login outcomes; initLogin needs this call first.
        SocialId.configLogin(this, this);

        mLoginButton = new Button(this);
        mLoginButton.setText("Log in with Facebook");
        mLoginButton.setOnClickListener(view -> {
            try {
                SocialId.initLogin(Provider.FACEBOOK);
            } catch (SocialIdException e) {
                // initLogin throws SocialIdException when it cannot start, for example if
                // configLogin has not run.
                Log.e("SdkExample", "login not configured", e);
            }
        });
        setContentView(mLoginButton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on each resume; after a failed registration the device id is empty.
        Log.i("SdkExample", "registration id " + SocialId.getRegistrationId() + ", device id " + SocialId.getDeviceId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the SDK, so the Facebook login result (request code 64206 in the
        // Session stub) reaches it.
        SocialId.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onComplete(Provider provider, User user) {
        Log.i("SdkExample", "logged in with " + provider + " as user " + user.getId() + ", "
                + SocialId.getCurrentUser().getProfile().getDisplayName());
    }

    @Override
    public void onError(SocialIdException exception) {
        Log.e("SdkExample", "login failed", exception);
    }

    @Override
    public void onCancel() {
        Log.i("SdkExample", "login cancelled");
    }

    @Override
    public void onBack() {
        Log.i("SdkExample", "login left");
    }

    /**
     * Progress callbacks the example has no use for.
     */
    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute() {
    }
}
