/*
 * Walks one user through sign-up and sign-in against the development environment. The login app's
 * client credentials buy an app token, the app token authorizes creating the user, the user's
 * username and password buy a user token, and that token authorizes reading the user back. One
 * SocialIdApi holds the environment and is set on both the tokens and the users API objects. The
 * steps must run in this order: the password grant needs the user to exist, and show needs the
 * user authorization set first.
 */
package example;

import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.v2.marketing.oauth.TokensApi;
import com.torberia.socialidapi.api.v2.marketing.oauth.UsersApi;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.util.Environment;

import java.util.Arrays;

/** Creates a user with the login app's token, signs it in with its password and shows it. */
public class ApiExample {
    public static void main(String[] args) throws Exception {
        // Together these form the client authorization that TokensApi signs both of its grants
        // with below.
        int loginAppId = 10;
        String clientSecret = "app-client-secret";

        SocialIdApi api = new SocialIdApi();
        api.setEnvironment(Environment.SocialIdEnvironment.DEVELOPMENT);

        TokensApi tokensApi = new TokensApi()
                .setLoginAppClientAuthorization(new LoginAppClientAuthorization(loginAppId, clientSecret));
        tokensApi.setApi(api);
        // An empty attributes object is enough for the client-credentials grant; only the access
        // token string is kept.
        String appToken = tokensApi.clientCredentials(new ClientCredentialsAccessTokenAttributes()).getAccessToken();

        UsersApi usersApi = new UsersApi()
                .setLoginAppOAuthTokenAuthorization(new LoginAppOAuthTokenAuthorization(appToken));
        usersApi.setApi(api);
        usersApi.create(new UserAttributes().setUsername("ada").setEmailAddress("ada@example.org").setPassword("secret-1"));

        UserAccessToken userToken = tokensApi.password(
                new PasswordAccessTokenAttributes().setUsername("ada").setPassword("secret-1"));
        // show takes no user id, so the user token set here decides whose record comes back.
        usersApi.setLoginUserOAuthTokenAuthorization(new LoginUserOAuthTokenAuthorization(userToken.getAccessToken()));
        // Names the fields to return; signed_in_at is asked for so the print below has a value for
        // it.
        User user = usersApi.show(Arrays.asList("username", "email_address", "signed_in_at"));

        System.out.println("user " + user.getId() + ": " + user.getUsername() + " <" + user.getEmailAddress()
                + ">, signed in at " + user.getSignedInAt() + "; token expires in " + userToken.getExpiresIn() + " s");
    }
}
