/*
 * Exercises social login through SocialId for Facebook, Google+, Twitter and LinkedIn, plus the
 * user, device and logout calls that follow a login. setUp resets the SDK, starts the shared stub
 * server, installs the Play services package and configures SocialId in DEVELOPMENT with a
 * RecordingListener. The listener's event list lets each test assert the exact order of pre, post,
 * complete, cancel, back and error callbacks. Provider flows are driven by answering the started
 * activities or dialogs by hand and then idling the main looper. Later tests cover a login before
 * configuration, refusal by the server, expired tokens, linking the device and logout.
 */
package com.torberia.socialidsdk.sociallogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.Session;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.plus.Plus;
import com.torberia.socialidapi.exceptions.UnauthorizedException;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.util.Environment;
import com.torberia.socialidsdk.SdkTestSupport;
import com.torberia.socialidsdk.SocialId;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.sociallogin.providers.FacebookConfiguration;
import com.torberia.socialidsdk.sociallogin.providers.GplusConfiguration;
import com.torberia.socialidsdk.sociallogin.providers.GplusLoginProvider;
import com.torberia.socialidsdk.sociallogin.providers.LinkedinConfiguration;
import com.torberia.socialidsdk.sociallogin.providers.TwitterConfiguration;
import com.torberia.socialidsdk.util.EnvironmentManager;
import com.torberia.socialidsdk.util.Provider;
import com.torberia.socialidsdk.util.SharedPreferencesManager;
import com.torberia.socialidsdk.util.SocialIdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /** Records the listener's events in order. */
    static class RecordingListener implements LoginEventListener {
        /**
         * Gets one entry per callback, while user and error keep only the latest value, so a test
         * that logs in twice reads the second user.
         */
        final List<String> events = new ArrayList<>();
        User user;
        SocialIdException error;

        @Override
        public void onComplete(Provider provider, User user) {
            // The provider's enum name is part of the entry, e.g. "complete FACEBOOK", so the
            // order checks also show which provider completed.
            events.add("complete " + provider);
            this.user = user;
        }

        @Override
        public void onError(SocialIdException exception) {
            events.add("error");
            error = exception;
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onBack() {
            events.add("back");
        }

        @Override
        public void onPreExecute() {
            events.add("pre");
        }

        @Override
        public void onPostExecute() {
            events.add("post");
        }
    }

    private Activity mActivity;
    private RecordingListener mListener;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.newProcess();
        SdkTestSupport.server();
        // Login activities and dialogs are started from this activity, which configLogin is given.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Installed before configure; the Google+ error case deletes the package again itself.
        SdkTestSupport.installPlayServices(mActivity);
        configure(SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
    }

    private void configure(String clientSecret) {
        SocialId.config(mActivity, SdkTestSupport.LOGIN_APP_ID, clientSecret);
        // Set after config. Every API client built during a login reads the environment at that
        // moment, so all of this test's calls target DEVELOPMENT.
        EnvironmentManager.getInstance().setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);
        // A new listener for each configure call, so events from before a reconfiguration are not
        // counted.
        mListener = new RecordingListener();
        SocialId.configLogin(mActivity, mListener);
    }

    /** Facebook's login activity answers with the given result, as the platform hands it back. */
    private void facebookLogin(int resultCode, Intent data) throws SocialIdException {
        SocialId.configLoginProvider(new FacebookConfiguration().setPermissions(Collections.singletonList("email")));
        SocialId.initLogin(Provider.FACEBOOK);
        // Facebook's login starts as an activity for result, and its request code is handed back
        // unchanged so SocialId can route the answer.
        ShadowActivity.IntentForResult login = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(Session.LOGIN_ACTION, login.intent.getAction());
        // The app forwards activity results to SocialId, as a host activity would.
        SocialId.onActivityResult(mActivity, login.requestCode, resultCode, data);
        // The server call runs inline, but the post and complete callbacks wait on the main looper
        // until idle().
        SdkTestSupport.idle();
    }

    private User facebookUser(String token) throws SocialIdException {
        facebookLogin(Activity.RESULT_OK, new Intent().putExtra(Session.EXTRA_ACCESS_TOKEN, token));
        // After a failed login this is still the earlier user, or null.
        return mListener.user;
    }

    @Test
    public void facebookLoginStoresTheUser() throws Exception {
        User user = facebookUser("fb-token-1");
        // pre comes before the server call and post after it, and only then complete with the
        // user.
        assertEquals(Arrays.asList("pre", "post", "complete FACEBOOK"), mListener.events);
        // The stub server builds the display name from the provider and the user id, e.g. user 7
        // gives "facebook_user_7".
        assertEquals("facebook_user_" + user.getId(), user.getProfile().getDisplayName());

        User current = SocialId.getCurrentUser();
        assertEquals(user.getId(), current.getId());
        assertEquals(user.getProfile().getDisplayName(), current.getProfile().getDisplayName());
        // The same Facebook token logs in as the same user id again.
        assertEquals(user.getId(), facebookUser("fb-token-1").getId());
    }

    @Test
    public void facebookCancelAndFailureReachTheListener() throws Exception {
        // A cancelled result with no data gives only cancel, with no pre or post, because nothing
        // is sent to the server.
        facebookLogin(Activity.RESULT_CANCELED, null);
        assertEquals(Collections.singletonList("cancel"), mListener.events);
        // RESULT_OK with an error extra is a failure: only error is added, and its inner throwable
        // carries the extra's text.
        facebookLogin(Activity.RESULT_OK, new Intent().putExtra(Session.EXTRA_ERROR, "login failed"));
        assertEquals(Arrays.asList("cancel", "error"), mListener.events);
        assertEquals("login failed", mListener.error.getInnerThrowable().getMessage());
    }

    @Test
    public void gplusLoginAsksForConsentThenLogsIn() throws Exception {
        Account account = new Account("ada@example.org", "com.google");
        AccountManager accountManager = AccountManager.get(mActivity);
        // With an account on the device, the flow asks for consent instead of opening the sign-in
        // screen.
        shadowOf(accountManager).addAccount(account);
        SocialId.configLoginProvider(new GplusConfiguration());
        SocialId.initLogin(Provider.GPLUS);
        // The token request finishes through the looper, which is how the consent activity comes
        // to be started.
        SdkTestSupport.idle();

        ShadowActivity.IntentForResult consent = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(GplusLoginProvider.AUTH_CODE_REQUEST_CODE, consent.requestCode);
        assertEquals(GoogleAuthUtil.CONSENT_ACTION, consent.intent.getAction());
        // No callback yet; the flow waits for the consent result.
        assertTrue(mListener.events.isEmpty());

        // The user consents: the token is the account's for the scope.
        accountManager.setAuthToken(account, "oauth2:" + Plus.SCOPE_PLUS_LOGIN + " " + Plus.SCOPE_PLUS_PROFILE, "gplus-token-1");
        // The consent result carries no data. The token set just above for the account and scopes
        // is what the login then uses.
        SocialId.onActivityResult(mActivity, consent.requestCode, Activity.RESULT_OK, null);
        SdkTestSupport.idle();
        assertEquals(Arrays.asList("pre", "post", "complete GPLUS"), mListener.events);
        assertEquals(mListener.user.getId(), SocialId.getCurrentUser().getId());
    }

    @Test
    public void gplusCancelledSignInAndUnresolvableFailureReachTheListener() throws Exception {
        // No Google account: the sign-in screen opens, and the user leaves it.
        SocialId.configLoginProvider(new GplusConfiguration());
        SocialId.initLogin(Provider.GPLUS);
        SdkTestSupport.idle();
        // The sign-in screen's result comes back under GplusLoginProvider's sign-in request code,
        // as the platform would return it.
        SocialId.onActivityResult(mActivity, GplusLoginProvider.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
        SdkTestSupport.idle();
        // Without Play services nothing can resolve the failure.
        shadowOf(mActivity.getPackageManager()).deletePackage("com.google.android.gms");
        SocialId.initLogin(Provider.GPLUS);
        SdkTestSupport.idle();
        // Neither attempt reaches the server, so no pre or post appears.
        assertEquals(Arrays.asList("cancel", "error"), mListener.events);
    }

    private AlertDialog authorize(Provider provider) throws SocialIdException {
        SocialId.initLogin(provider);
        // These providers ask for access in an alert dialog, and the latest one shown is the one
        // this initLogin opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void twitterAndLinkedinLogInThroughTheAccessGrant() throws Exception {
        SocialId.configLoginProvider(new TwitterConfiguration());
        SocialId.configLoginProvider(new LinkedinConfiguration());
        // The positive button grants access, and the login's callbacks then wait for idle().
        authorize(Provider.TWITTER).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SdkTestSupport.idle();
        // Saved before the LinkedIn login replaces the listener's user.
        User twitterUser = mListener.user;
        authorize(Provider.LINKEDIN).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SdkTestSupport.idle();

        assertEquals(Arrays.asList("pre", "post", "complete TWITTER", "pre", "post", "complete LINKEDIN"), mListener.events);
        assertEquals("twitter_user_" + twitterUser.getId(), twitterUser.getProfile().getDisplayName());
        // The current user is the last one logged in, LinkedIn's.
        assertEquals(mListener.user.getId(), SocialId.getCurrentUser().getId());
    }

    @Test
    public void twitterCancelBackAndErrorReachTheListener() throws Exception {
        // The negative button reports cancel.
        authorize(Provider.TWITTER).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SdkTestSupport.idle();
        // cancel() dismisses the dialog as the back key does, and it reports back, not cancel.
        authorize(Provider.TWITTER).cancel();
        SdkTestSupport.idle();
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // With no network the third attempt reports only error, with no pre or post.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SocialId.initLogin(Provider.TWITTER);
        SdkTestSupport.idle();
        assertEquals(Arrays.asList("cancel", "back", "error"), mListener.events);
    }

    @Test
    public void loginBeforeConfigLoginThrows() throws Exception {
        // After this reset only config runs, so the login configured in setUp is gone.
        SdkTestSupport.newProcess();
        SocialId.config(mActivity, SdkTestSupport.LOGIN_APP_ID, SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        // The app forwards its activity results before any login is configured.
        SocialId.onActivityResult(mActivity, 1, Activity.RESULT_OK, null);
        try {
            // Unlike onActivityResult above, initLogin throws when no login is configured.
            SocialId.initLogin(Provider.FACEBOOK);
            fail();
        } catch (SocialIdException expected) {
            assertEquals("Login not configured.", expected.getMessage());
        }
    }

    @Test
    public void refusalByTheServerReachesOnError() throws Exception {
        SdkTestSupport.newProcess();
        // The provider login still succeeds; only the server's part of the login is refused.
        configure("wrong-client-secret");
        facebookUser("fb-token-refused");
        // pre and post still surround the failed call, which ends in error rather than complete.
        assertEquals(Arrays.asList("pre", "post", "error"), mListener.events);
        assertTrue(mListener.error.getInnerThrowable() instanceof UnauthorizedException);
        // A refused login stores no current user.
        assertNull(SocialId.getCurrentUser());
    }

    /** Logs in with Facebook with tokens of the server that expire at once after the login. */
    private User loginWithExpiringToken(String facebookToken) throws Exception {
        StubApiServer server = SdkTestSupport.server();
        // Tokens issued during this login live one second. The lifetime is restored before the
        // sleep, so any token issued afterwards lasts an hour.
        server.setTokenLifetimeSeconds(1);
        try {
            return facebookUser(facebookToken);
        } finally {
            server.setTokenLifetimeSeconds(3600);
            // Sleeping 1.1 seconds, past the one second lifetime, makes sure the stored tokens
            // have expired when the caller continues.
            Thread.sleep(1100);
        }
    }

    @Test
    public void currentUserComesFreshFromTheServerWithTheExpiredTokenRefreshed() throws Exception {
        User user = loginWithExpiringToken("fb-token-expiring");
        SharedPreferencesManager prefs = new SharedPreferencesManager(mActivity);
        // Kept to show that the call below replaces the expired user token.
        String expired = prefs.getCurrentOAuthLoginUserToken();

        final List<User> fresh = new ArrayList<>();
        SocialId.getCurrentUser(new SocialIdCallback<User>() {
            @Override
            public void onSuccess(User result) {
                fresh.add(result);
            }

            @Override
            public void onError(SocialIdException exception) {
                throw new AssertionError(exception);
            }
        });
        // The callback runs only after the main looper idles.
        SdkTestSupport.idle();
        assertEquals(user.getId(), fresh.get(0).getId());
        // The user stored by the login still reads back with the same display name afterwards.
        assertEquals(user.getProfile().getDisplayName(), SocialId.getCurrentUser().getProfile().getDisplayName());
        // A different stored token shows the expired one was refreshed before the user was
        // fetched.
        assertNotEquals(expired, prefs.getCurrentOAuthLoginUserToken());
    }

    @Test
    public void linkDeviceToUserLinksTheRegisteredDevice() throws Exception {
        // The sender id makes this config register the device, which gives linkDeviceToUser a
        // device id.
        SocialId.config(mActivity, SdkTestSupport.SENDER_ID, SdkTestSupport.LOGIN_APP_ID, SdkTestSupport.LOGIN_APP_CLIENT_SECRET);
        // The user token has expired by the time of the link, and the call must still succeed.
        User user = loginWithExpiringToken("fb-token-device");

        final List<String> results = new ArrayList<>();
        SocialId.linkDeviceToUser(new SocialIdCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                results.add("linked");
            }

            @Override
            public void onError(SocialIdException exception) {
                throw new AssertionError(exception);
            }
        });
        SdkTestSupport.idle();
        assertEquals(Collections.singletonList("linked"), results);
        // The server records which user the registered device is linked to.
        assertEquals(Integer.valueOf(user.getId()), SdkTestSupport.server().linkedUserId(SocialId.getDeviceId()));
    }

    @Test
    public void logoutForgetsTheUserAndItsTokens() throws Exception {
        facebookUser("fb-token-logout");
        // The checks follow logout without idle(), so logout completes before it returns.
        SocialId.logoutUser();

        assertNull(SocialId.getCurrentUser());
        SharedPreferencesManager prefs = new SharedPreferencesManager(mActivity);
        // Both tokens are empty strings, the same values as if no user had ever logged in.
        assertEquals("", prefs.getCurrentOAuthLoginUserToken());
        assertEquals("", prefs.getCurrentOAuthRefreshToken());
        final List<SocialIdException> errors = new ArrayList<>();
        SocialId.getCurrentUser(new SocialIdCallback<User>() {
            @Override
            public void onSuccess(User result) {
                throw new AssertionError("a user after the logout");
            }

            @Override
            public void onError(SocialIdException exception) {
                errors.add(exception);
            }
        });
        SdkTestSupport.idle();
        // With the cleared user token the server answers unauthorized, and that answer reaches
        // onError.
        assertTrue(errors.get(0).getInnerThrowable() instanceof UnauthorizedException);
    }
}
