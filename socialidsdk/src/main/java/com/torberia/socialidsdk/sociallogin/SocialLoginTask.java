/*
 * Performs a social login against the backend as an AsyncTask. In the background it wraps the
 * access token in provider-specific credential attributes, adding the secret for TWITTER and
 * LINKEDIN. It exchanges these for a user access token, kept in OAuthTokensManager, then fetches
 * the user with the configured fields. Any API or I/O failure becomes an error result instead of
 * an exception. Back on the UI thread it signals onPostExecute, then either reports the error or
 * stores the user as current in SocialLoginManager and calls onComplete.
 */
package com.torberia.socialidsdk.sociallogin;

import android.os.AsyncTask;

import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.oauth.FacebookProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.GplusProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.LinkedinProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.TwitterProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidsdk.exceptions.SocialIdException;
import com.torberia.socialidsdk.util.OAuthTokensManager;
import com.torberia.socialidsdk.util.Provider;
import com.torberia.socialidsdk.util.SocialIdApiClientFacade;

import java.io.IOException;
import java.util.List;

public class SocialLoginTask extends AsyncTask<Void, Void, SocialLoginTaskResult> {

    private LoginEventListener mListener;
    private Provider mProvider;
    private String mAccessToken;
    private String mAccessSecret;
    private List<String> mUserFields;

    public SocialLoginTask(LoginEventListener listener, Provider provider, String accessToken, String accessSecret, List<String> userFields) {
        mListener = listener;
        mProvider = provider;
        mAccessToken = accessToken;
        mAccessSecret = accessSecret;
        mUserFields = userFields;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts.
        mListener.onPreExecute();
    }

    @Override
    public SocialLoginTaskResult doInBackground(Void... params) {
        try {
            // do login
            doLogin();

            // get login user
            User loginUser = getLoginUser();

            // A success result carries the provider and user with a null exception, which isError
            // reads as success.
            return new SocialLoginTaskResult(mProvider, loginUser, null);

        } catch (SocialIdApiException e) {
            // Error results leave provider and user null and set only the exception; both
            // exception types are wrapped the same way.
            return new SocialLoginTaskResult(null, null, new SocialIdException(e));
        } catch (IOException e) {
            return new SocialLoginTaskResult(null, null, new SocialIdException(e));
        }
    }

    @Override
    protected void onPostExecute(SocialLoginTaskResult result) {
        super.onPostExecute(result);
        mListener.onPostExecute();

        // onPostExecute is always called before onError or onComplete.
        if (result.isError()) {
            mListener.onError(result.getException());
        } else {
            User loginUser = result.getLoginUser();
            // The user is stored before onComplete, so the listener can already read it through
            // getCurrentUser.
            SocialLoginManager.getInstance().setCurrentUser(loginUser);

            mListener.onComplete(result.getProvider(), loginUser);
        }
    }

    private void doLogin() throws IOException, SocialIdApiException {
        ProviderCredentialsAccessTokenAttributes providerCredentialsAccessTokenAttributes;

        // FACEBOOK and GPLUS send only the access token, while TWITTER and LINKEDIN also send the
        // access secret; any other provider throws SocialIdApiException, which doInBackground
        // turns into an error result.
        switch (mProvider) {
            case FACEBOOK:
                providerCredentialsAccessTokenAttributes = new FacebookProviderCredentialsAccessTokenAttributes()
                        .setAccessToken(mAccessToken);
                break;

            case GPLUS:
                providerCredentialsAccessTokenAttributes = new GplusProviderCredentialsAccessTokenAttributes()
                        .setAccessToken(mAccessToken);
                break;

            case TWITTER:
                providerCredentialsAccessTokenAttributes = new TwitterProviderCredentialsAccessTokenAttributes()
                        .setAccessToken(mAccessToken)
                        .setAccessSecret(mAccessSecret);
                break;

            case LINKEDIN:
                providerCredentialsAccessTokenAttributes = new LinkedinProviderCredentialsAccessTokenAttributes()
                        .setAccessToken(mAccessToken)
                        .setAccessSecret(mAccessSecret);
                break;

            default:
                throw new SocialIdApiException("Unsupported provider: " + mProvider.name());
        }

        UserAccessToken userAccessToken = SocialIdApiClientFacade.tokensApiProviderCredentials(providerCredentialsAccessTokenAttributes);

        // The token is stored before getLoginUser runs, so a failure while fetching the user
        // leaves it stored.
        OAuthTokensManager.getInstance().setUserAccessToken(userAccessToken);
    }

    private User getLoginUser() throws IOException, SocialIdApiException {
        return SocialIdApiClientFacade.usersApiShow(mUserFields);
    }
}
