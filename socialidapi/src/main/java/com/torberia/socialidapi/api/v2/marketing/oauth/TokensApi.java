/*
 * Exchanges grants for OAuth access tokens at one v2 token endpoint, with one public method per
 * grant type. Every method serializes its attributes into a form-encoded body and POSTs it to the
 * same URL. The methods differ only in the serializer, the authorization checked first, and the
 * model built from the response. Five methods check the login-app client authorization, and userId
 * alone checks the plain login-app authorization. All return a UserAccessToken except
 * clientCredentials, which returns a LoginAppAccessToken.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.oauth.LoginAppAccessTokenBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.UserAccessTokenBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ProviderAuthorizationCodeAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.UserIdAccessTokenAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.ClientCredentialsAccessTokenAttributesFormEncodedSerializer;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.PasswordAccessTokenAttributesFormEncodedSerializer;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.ProviderAuthorizationCodeAccessTokenAttributesFormEncodedSerializer;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.ProviderCredentialsAccessTokenAttributesFormEncodedSerializer;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.RefreshTokenAttributesFormEncodedSerializer;
import com.torberia.socialidapi.serializers.form_encoded.marketing.oauth.UserIdAccessTokenAttributesFormEncodedSerializer;

import java.io.IOException;

/**
 * Handles Social ID OAuth Tokens API - /marketing/oauth/token API
 */
public class TokensApi extends BaseApi
    implements LoginAppClientAuthorizable,
               LoginAppAuthorizable {

  /**
   * No method adds a suffix or id, so the URL is identical for every grant and only the body
   * differs between them.
   */
  private static final String sEndpoint = "/v2/marketing/oauth/token";

  private LoginAppClientAuthorization mLoginAppClientAuthorization;
  /**
   * Client-authorization strategy, bound to this instance at construction and used by every grant
   * except userId.
   */
  private LoginAppClientAuthorizationStrategy mLoginAppClientAuthStrategy =
      new LoginAppClientAuthorizationStrategy(this);

  private LoginAppAuthorization mLoginAppAuthorization;
  /**
   * Login-app authorization strategy, also bound to this instance; userId is its only user.
   */
  private LoginAppAuthorizationStrategy mLoginAppAuthStrategy =
      new LoginAppAuthorizationStrategy(this);

  // ====================================================================== //
  // POST Actions
  // ====================================================================== //

  public UserAccessToken password(
      PasswordAccessTokenAttributes passwordAccessTokenAttributes
  ) throws IOException, SocialIdApiException {
    // Client authorization is checked first, before the credentials are serialized into the body.
    mLoginAppClientAuthStrategy.verify();
    final String serialized =
        new PasswordAccessTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(passwordAccessTokenAttributes);
    // Form-encoded rather than JSON, unlike the device and user-data calls in this package.
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    // A new builder per call turns the token response into a UserAccessToken.
    return new UserAccessTokenBuilder().buildModel(response);
  }

  /**
   * Same flow as password; only the attribute type and its serializer change.
   */
  public UserAccessToken providerCredentials(
      ProviderCredentialsAccessTokenAttributes providerCredentialsAccessTokenAttributes
  ) throws IOException, SocialIdApiException {
    mLoginAppClientAuthStrategy.verify();
    final String serialized =
        new ProviderCredentialsAccessTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(providerCredentialsAccessTokenAttributes);
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    return new UserAccessTokenBuilder().buildModel(response);
  }

  /**
   * Same flow again, with the provider authorization-code attributes and their serializer.
   */
  public UserAccessToken providerAuthorizationCode(
      ProviderAuthorizationCodeAccessTokenAttributes providerAuthorizationCodeAccessTokenAttributes
  ) throws IOException, SocialIdApiException {
    mLoginAppClientAuthStrategy.verify();
    final String serialized =
        new ProviderAuthorizationCodeAccessTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(providerAuthorizationCodeAccessTokenAttributes);
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    return new UserAccessTokenBuilder().buildModel(response);
  }

  /**
   * This is the one grant checked against the login-app authorization instead of the client
   * authorization. Switching its strategy would change which credentials a caller must configure
   * before using it.
   */
  public UserAccessToken userId(UserIdAccessTokenAttributes userIdAccessTokenAttributes)
      throws IOException, SocialIdApiException {
    mLoginAppAuthStrategy.verify();
    final String serialized =
        new UserIdAccessTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(userIdAccessTokenAttributes);
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    return new UserAccessTokenBuilder().buildModel(response);
  }

  /**
   * Client-credentials grant; it shares the client authorization check and the URL with the user
   * grants.
   */
  public LoginAppAccessToken clientCredentials(
      ClientCredentialsAccessTokenAttributes clientCredentialsAccessTokenAttributes)
      throws IOException, SocialIdApiException {
    mLoginAppClientAuthStrategy.verify();
    final String serialized =
        new ClientCredentialsAccessTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(clientCredentialsAccessTokenAttributes);
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    // Parsed with LoginAppAccessTokenBuilder, so the result is the app-level token model and not a
    // UserAccessToken.
    return new LoginAppAccessTokenBuilder().buildModel(response);
  }

  /**
   * Refreshing yields a UserAccessToken, parsed with the same builder as the initial user grants.
   */
  public UserAccessToken refresh(RefreshTokenAttributes refreshTokenAttributes)
      throws IOException, SocialIdApiException {
    mLoginAppClientAuthStrategy.verify();
    final String serialized =
        new RefreshTokenAttributesFormEncodedSerializer()
            .buildFormEncoded(refreshTokenAttributes);
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null),
        null,
        serialized);
    return new UserAccessTokenBuilder().buildModel(response);
  }

  // ====================================================================== //
  // Builders
  // ====================================================================== //

  /* v2 */

  @Override
  public LoginAppClientAuthorization getLoginAppClientAuthorization() {
    return mLoginAppClientAuthorization;
  }

  /**
   * Returns this so that both authorizations can be set in one chained expression.
   */
  public TokensApi setLoginAppClientAuthorization(
      LoginAppClientAuthorization loginAppClientAuthorization) {
    mLoginAppClientAuthorization = loginAppClientAuthorization;
    return this;
  }

  @Override
  public LoginAppAuthorization getLoginAppAuthorization() {
    return mLoginAppAuthorization;
  }

  /**
   * Needed only before calling userId; the other grants never consult this field's strategy.
   */
  public TokensApi setLoginAppAuthorization(LoginAppAuthorization loginAppAuthorization) {
    mLoginAppAuthorization = loginAppAuthorization;
    return this;
  }

  /* Private */

  private StringBuilder endpointBuilder() {
    // A new builder per call, so URL helper appends never leak between token requests.
    return new StringBuilder(sEndpoint);
  }
}
