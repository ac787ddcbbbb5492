/*
 * Wraps the v1 device endpoint for push notifications: create registers a device and returns the
 * parsed Device, and linkTo attaches a member number to an existing device id. Both methods run
 * the login-app authorization check first, then build a URL from the endpoint constant through the
 * BaseApi URL helpers and send it through the SocialIdApi held in mApi. mApi starts null, so
 * setApi must be called before either request, together with setLoginAppAuthorization.
 */
package com.torberia.socialidapi.api.v1.marketing.push_notifications;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;
import java.util.Map;

/**
 * デバイスの作成と、デバイスへのユーザーの割り当てを行います。
 */
public class DevicesApi extends BaseApi implements LoginAppAuthorizable {

  private final static
  String sEndpoint = "/v1/marketing/push_notifications/devices";

  private SocialIdApi mApi;
  private LoginAppAuthorization mLoginAppAuthorization;
  /**
   * Built once per instance with a reference to this object; its verify call opens both request
   * methods.
   */
  private LoginAppAuthorizationStrategy
  mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);

  /**
   * デバイスを作成します。
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param attributes DeviceAttributes
   * @return Device
   */
  public Device create(DeviceAttributes attributes)
      throws IOException, SocialIdApiException {

    // Runs before the body is built, so if the check throws, nothing is serialised or sent.
    mLoginAppAuthStrategy.verify();

    String jsonBody = new DeviceAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // Both URL arguments after the endpoint are null, so the request goes to the bare device path;
    // the response body becomes the returned Device.
    Response response = mApi.postJson(collectionUrl(endpointBuilder(), null, null), headers, jsonBody);

    Device device = new DeviceBuilder().buildModel(response);
    return device;
  }

  /**
   * デバイスに指定したユーザーを割り当てます。
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param deviceId String
   * @param memberId int
   */
  public void linkTo(String deviceId, int memberId)
      throws IOException, SocialIdApiException {

    mLoginAppAuthStrategy.verify();

    // memberUrl combines the endpoint, the device id and a suffix that holds the member number,
    // e.g. memberId 42 gives the suffix "/link_to/42"; no headers or body are sent with this PUT.
    mApi.put(memberUrl(
        endpointBuilder(), "/link_to/" + memberId, deviceId, null), null, null);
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
   * ログインアプリ認証済みアクセストークンを取得します。
   * @return LoginAppAuthorization
   */
  @Override
  public LoginAppAuthorization getLoginAppAuthorization() {
    return mLoginAppAuthorization;
  }

  /**
   * ログインアプリ認証済みアクセストークンを設定します。
   * @param auth LoginAppAuthorization
   * @return DevicesApi
   */
  public DevicesApi setLoginAppAuthorization(
      LoginAppAuthorization auth) {

    mLoginAppAuthorization = auth;

    return this;
  }

  // Private Methods
  private StringBuilder endpointBuilder() {
    // A fresh builder per call keeps any text the URL helpers append from carrying over into the
    // next request.
    return new StringBuilder(sEndpoint);
  }
}
