/*
 * Sends push notifications through three v1 publish routes under one base path: to a single device
 * by id, to the devices of the login app as a whole, and to one member's devices by member number.
 * Each method checks the login-app authorization first, serialises the PublishAttributes to JSON,
 * and posts it through the SocialIdApi set with setApi. None of the methods reads the response or
 * returns a value, so the only outcome a caller sees is a thrown IOException or
 * SocialIdApiException.
 */
package com.torberia.socialidapi.api.v1.marketing.push_notifications;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.push_notifications.PublishAttributesBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.PublishAttributes;

import java.io.IOException;
import java.util.Map;

/**
 * プッシュ通知送信のAPIです。
 */
public class PushNotificationsApi extends BaseApi
    implements LoginAppAuthorizable {

  private final static
  String sEndpoint = "/v1/marketing/push_notifications";

  private SocialIdApi mApi;
  private LoginAppAuthorization mLoginAppAuthorization;
  /**
   * Shared by all three publish methods; it holds a reference to this object and is created once
   * per instance.
   */
  private LoginAppAuthorizationStrategy
  mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);

  /**
   * 指定したデバイスに対してプッシュ通知を送信します。
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param deviceId String
   * @param attributes PublishAttributes
   */
  public void publishToDevice(String deviceId, PublishAttributes attributes)
    throws IOException, SocialIdApiException {

    // Checked before serialising, so an unauthorised call builds no body and sends nothing.
    mLoginAppAuthStrategy.verify();

    String jsonBody = new PublishAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // The device id takes the id slot of memberUrl, with "/devices/publish" as the suffix; the
    // Response that postJson returns is dropped.
    mApi.postJson(
        memberUrl(endpointBuilder(), "/devices/publish", deviceId, null),
        headers, jsonBody);
  }

  /**
   * ログインアプリのデバイスに対してプッシュ通知を送信します。
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param attributes PublishAttributes
   */
  public void publishToLoginApp(PublishAttributes attributes)
    throws IOException, SocialIdApiException {

    mLoginAppAuthStrategy.verify();

    String jsonBody = new PublishAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // No id is involved here because the whole login app is the target, so collectionUrl is used
    // with the "/login/apps/publish" suffix.
    mApi.postJson(
        collectionUrl(endpointBuilder(), "/login/apps/publish", null),
        headers, jsonBody);
  }

  /**
   * ログインユーザーのすべてのデバイスに対してプッシュ通知を送信します。　
   * このエンドポイントにはログインアプリアクセストークンでの認証が必要です。
   * @param memberId int
   * @param attributes PublishAttributes
   */
  public void publishToUser(int memberId, PublishAttributes attributes)
    throws IOException, SocialIdApiException {

    mLoginAppAuthStrategy.verify();

    String jsonBody = new PublishAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // Same shape as publishToDevice, but the int member number fills the id slot and the suffix is
    // "/login/users/publish".
    mApi.postJson(
        memberUrl(endpointBuilder(), "/login/users/publish", memberId, null),
        headers, jsonBody);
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
   * @return PushNotificationsApi
   */
  public PushNotificationsApi setLoginAppAuthorization(
      LoginAppAuthorization auth) {

    mLoginAppAuthorization = auth;

    return this;
  }

  // Private Methods
  private StringBuilder endpointBuilder() {
    // A new builder each time, so text appended while building one URL never leaks into the next.
    return new StringBuilder(sEndpoint);
  }
}
