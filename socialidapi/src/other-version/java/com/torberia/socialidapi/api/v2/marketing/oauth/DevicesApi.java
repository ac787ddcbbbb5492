/*
 * Handles v2 push-notification devices with two different token kinds. create posts
 * DeviceAttributes to the app-level device path under a login-app OAuth token and parses the reply
 * into a Device. linkTo posts DeviceLinkAttributes to the login-user device path under a
 * login-user OAuth token and returns nothing. The class therefore keeps two independent
 * authorization fields, each with its own strategy bound to this object, and each method verifies
 * only the strategy it needs. Callers must call setApi and set the authorization matching the
 * method before making a request.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceBuilder;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceLinkAttributesBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;
import java.util.Map;

/**
 * デバイスの作成と、デバイスへのログインユーザーの割り当てを行います。
 */
public class DevicesApi extends BaseApi
    implements LoginUserOAuthTokenAuthorizable, LoginAppOAuthTokenAuthorizable {

  /**
   * App-token path, used only by create.
   */
  private final static String
  sAppEndpoint = "/v2/marketing/push_notifications/devices";

  /**
   * Login-user path, used only by linkTo; the URL carries no device or member id, so the link is
   * described only by the DeviceLinkAttributes body.
   */
  private final static String
  sUserEndpoint = "/v2/marketing/login/user/push_notifications/devices";

  private SocialIdApi mApi;
  private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
  /**
   * Bound to this object and verified at the start of linkTo.
   */
  private LoginUserOAuthTokenAuthorizationStrategy
  mLoginUserOAuthTokenAuthorizationStrategy =
      new LoginUserOAuthTokenAuthorizationStrategy(this);
  private LoginAppOAuthTokenAuthorization mLoginAppOAuthTokenAuthorization;
  /**
   * Bound to this object and verified at the start of create.
   */
  private LoginAppOAuthTokenAuthorizationStrategy
  mLoginAppOAuthTokenAuthorizationStrategy =
      new LoginAppOAuthTokenAuthorizationStrategy(this);

  /**
   * デバイスを作成します。
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param attributes DeviceAttributes
   * @return Device
   */
  public Device create(DeviceAttributes attributes)
      throws IOException, SocialIdApiException {

    // Only the app-token strategy is consulted here; the login-user strategy plays no part in
    // create.
    mLoginAppOAuthTokenAuthorizationStrategy.verify();

    String jsonBody = new DeviceAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // Both URL arguments after the endpoint are null, so the request goes to the bare app device
    // path; the response body becomes the returned Device.
    Response response = mApi.postJson(collectionUrl(appEndpointBuilder(), null, null), headers, jsonBody);

    Device device = new DeviceBuilder().buildModel(response);
    return device;
  }

  /**
   * デバイスにログインユーザーを割り当てます。
   * このエンドポイントはログインユーザーアクセストークンで認証した場合のみ実行できます。
   * @param attributes DeviceLinkAttributes
   */
   public void linkTo(DeviceLinkAttributes attributes)
       throws IOException, SocialIdApiException {

     // Checks the login-user token, not the app token that create checks.
     mLoginUserOAuthTokenAuthorizationStrategy.verify();

     // Passes false as the second buildJson argument, where create passes true.
     String jsonBody = new DeviceLinkAttributesBuilder()
         .buildJson(attributes, false)
         .toString();

     Map<String, String> headers = null;
     // The response is not read; linkTo returns nothing, and failures reach the caller only as the
     // declared exceptions.
     mApi.postJson(collectionUrl(userEndpointBuilder(), null, null), headers, jsonBody);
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
   * ログインユーザー認証済みアクセストークンを取得します。
   * @return LoginUserOAuthTokenAuthorization
   */
  @Override
  public LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization() {
    return mLoginUserOAuthTokenAuthorization;
  }

  /**
   * ログインユーザー認証済みアクセストークンを設定します。
   * @param auth LoginUserOAuthTokenAuthorization
   * @return DevicesApi
   */
  public DevicesApi setLoginUserOAuthTokenAuthorization(
      LoginUserOAuthTokenAuthorization auth) {

    mLoginUserOAuthTokenAuthorization = auth;

    return this;
  }

  /**
   * ログインアプリ認証済みアクセストークンを取得します。
   * @return LoginAppOAuthTokenAuthorization
   */
  @Override
  public LoginAppOAuthTokenAuthorization getLoginAppOAuthTokenAuthorization() {
    return mLoginAppOAuthTokenAuthorization;
  }

  /**
   * ログインアプリ認証済みアクセストークンを設定します。
   * @param auth LoginAppOAuthTokenAuthorization
   * @return DevicesApi
   */
  public DevicesApi setLoginAppOAuthTokenAuthorization(
      LoginAppOAuthTokenAuthorization auth) {

    mLoginAppOAuthTokenAuthorization = auth;

    return this;
  }

  // Private Methods
  private StringBuilder appEndpointBuilder() {
    // New builder per call, so appended URL text never carries between requests.
    return new StringBuilder(sAppEndpoint);
  }

  private StringBuilder userEndpointBuilder() {
    // Same fresh-builder rule for the user path, kept separate so each method picks the path that
    // matches its token.
    return new StringBuilder(sUserEndpoint);
  }
}
