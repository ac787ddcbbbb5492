/*
 * Obtains OAuth access tokens from the single v2 token endpoint through four grant flows:
 * resource-owner password, social provider credentials, client credentials and refresh token. Each
 * method follows the same order: verify the login-app client authorization set with
 * setLoginAppClientAuthorization, form-encode the attributes with that flow's own builder, post
 * the form through the SocialIdApi set with setApi, and parse the response. Three flows yield a
 * UserAccessToken for a user, while clientCredentials yields a LoginAppAccessToken. Unlike the
 * other endpoint classes here, the bodies are form-encoded rather than JSON, as OAuth token
 * requests conventionally are.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppClientAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.oauth.ClientCredentialsAccessTokenAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.LoginAppAccessTokenBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.PasswordAccessTokenAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.ProviderCredentialsAccessTokenAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.RefreshTokenAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.oauth.UserAccessTokenBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.oauth.ClientCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.LoginAppAccessToken;
import com.torberia.socialidapi.models.marketing.oauth.PasswordAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.ProviderCredentialsAccessTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.RefreshTokenAttributes;
import com.torberia.socialidapi.models.marketing.oauth.UserAccessToken;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;
import java.util.Map;

/**
 * パスワードやソーシャルプロバイダーの認証情報、クライアント認証情報、リフレッシュトークンを用いて
 * アクセストークンを取得するエンドポイントです。
 */
public class TokensApi extends BaseApi implements LoginAppClientAuthorizable {

  /**
   * All four grant methods post to this one path with no extra headers, so the only input that
   * tells the flows apart is the form body.
   */
  private final static String sEndpoint = "/v2/marketing/oauth/token";

  private SocialIdApi mApi;
  /**
   * Client-level credentials of the login app rather than an access token; every method here
   * verifies them first.
   */
  private LoginAppClientAuthorization mLoginAppClientAuthorization;
  private LoginAppClientAuthorizationStrategy
  mLoginAppClientAuthStrategy = new LoginAppClientAuthorizationStrategy(this);

  /**
   * ソーシャルIDAPIにおけるOAuthの“resource owner password credentials grant”のための認証トークンを取得します。
   * パスワード認証のためのアクセストークンを取得します。
   * @param attributes PasswordAccessTokenAttributes
   * @return UserAccessToken
   */
  public UserAccessToken password(PasswordAccessTokenAttributes attributes)
      throws IOException, SocialIdApiException {

    // Checked first, so no form body is built or sent when the check throws.
    mLoginAppClientAuthStrategy.verify();

    // The builder turns the password-grant attributes into one form-encoded string instead of a
    // JSON object.
    String body = new PasswordAccessTokenAttributesBuilder().buildFormEncoded(
        attributes);

    Map<String, String> headers = null;
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null), headers, body);

    // The password grant is parsed into a user-level token from the raw response.
    UserAccessToken token = new UserAccessTokenBuilder()
        .buildModel(response);

    return token;
  }

  /**
   * ソーシャル提供サービスからの認証情報を使ってアクセストークンを取得します。
   * @param attributes ProviderCredentialsAccessTokenAttributes
   * @return UserAccessToken
   */
  public UserAccessToken providerCredentials(
      ProviderCredentialsAccessTokenAttributes attributes)
      throws IOException, SocialIdApiException {

    // Same sequence as password; only the attribute builder differs, so the provider's credentials
    // become the form fields.
    mLoginAppClientAuthStrategy.verify();

    String body = new ProviderCredentialsAccessTokenAttributesBuilder()
        .buildFormEncoded(attributes);

    Map<String, String> headers = null;
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null), headers, body);

    UserAccessToken token = new UserAccessTokenBuilder()
        .buildModel(response);

    return token;
  }

  /**
   * ソーシャルIDAPIにおけるOAuthの“client credentials grant”のための認証トークンを取得します。
   * ログインアプリアクセストークンとして取得します。
   * @param attributes ClientCredentialsAccessTokenAttributes
   * @return LoginAppAccessToken
   */
  public LoginAppAccessToken clientCredentials(
      ClientCredentialsAccessTokenAttributes attributes)
      throws IOException, SocialIdApiException {

    // The same client check guards this flow even though it yields an app token rather than a user
    // token.
    mLoginAppClientAuthStrategy.verify();

    String body = new ClientCredentialsAccessTokenAttributesBuilder()
        .buildFormEncoded(attributes);

    Map<String, String> headers = null;
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null), headers, body);

    // The one flow parsed into LoginAppAccessToken instead of UserAccessToken.
    LoginAppAccessToken token = new LoginAppAccessTokenBuilder()
        .buildModel(response);

    return token;
  }

  /**
   * ソーシャルIDAPIにおけるOAuthの“refresh token grant”のための認証トークンを取得します。
   * リフレッシュトークンを使ってアクセストークンを再取得します。
   * @param attributes RefreshTokenAttributes
   * @return UserAccessToken
   */
  public UserAccessToken refresh(RefreshTokenAttributes attributes)
      throws IOException, SocialIdApiException {

    mLoginAppClientAuthStrategy.verify();

    // The refresh grant reuses the user-token parser below, so a refreshed token comes back in the
    // same model as one from password.
    String body = new RefreshTokenAttributesBuilder().buildFormEncoded(
        attributes);

    Map<String, String> headers = null;
    Response response = mApi.postFormEncoded(
        collectionUrl(endpointBuilder(), null, null), headers, body);

    UserAccessToken token = new UserAccessTokenBuilder()
        .buildModel(response);

    return token;
  }

  /**
   * ソーシャルIDAPIインスタンスを格納します。
   * @param api SocialIdApi
   */
  @Override
  public void setApi(SocialIdApi api) {
    mApi = api;
  }

  /**
   * ログインアプリクライアント認証情報を取得します。
   * @return LoginAppClientAuthorization
   */
  @Override
  public LoginAppClientAuthorization getLoginAppClientAuthorization() {
    return mLoginAppClientAuthorization;
  }

  /**
   * ログインアプリクライアント認証情報を設定します。
   * @param auth LoginAppClientAuthorization
   * @return TokensApi
   */
  public TokensApi setLoginAppClientAuthorization(
      LoginAppClientAuthorization auth) {

    mLoginAppClientAuthorization = auth;

    return this;
  }

  // Private Methods
  private StringBuilder endpointBuilder() {
    // A fresh builder per call keeps the shared endpoint text unchanged between requests.
    return new StringBuilder(sEndpoint);
  }
}
