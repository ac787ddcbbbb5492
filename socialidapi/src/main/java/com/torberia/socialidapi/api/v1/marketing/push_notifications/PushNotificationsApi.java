/*
 * Publishes push notifications through the v1 marketing API to one of three targets, chosen by
 * path suffix: a device, the login app, or a login user. All three actions share one shape. Each
 * runs the login-app authorization strategy, serializes the PublishAttributes to JSON, and POSTs
 * it to a URL built from a fresh copy of the base endpoint plus a target-specific suffix. No
 * response is read, so a caller learns of failure only through the declared exceptions.
 */
package com.torberia.socialidapi.api.v1.marketing.push_notifications;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.PublishAttributes;
import com.torberia.socialidapi.serializers.json.marketing.push_notifications.PublishAttributesJsonSerializer;

import java.io.IOException;

/**
 * Social ID v1 - /marketing/push_notifications API
 */
public class PushNotificationsApi extends BaseApi
    implements LoginAppAuthorizable {

  /**
   * Shared base for all three publish paths; only the suffix and the id differ between them.
   */
  private static final String sEndpoint = "/v1/marketing/push_notifications";

  private LoginAppAuthorization mLoginAppAuthorization;
  /**
   * Created with this instance while the authorization field is still null, so it is bound to the
   * object and not to a value.
   */
  private LoginAppAuthorizationStrategy mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);

  // ====================================================================== //
  // POST Actions
  // ====================================================================== //

  public void publishToDevice(String deviceId, PublishAttributes publishAttributes)
      throws IOException, SocialIdApiException {
    // Checked before the serializer runs, so an authorization problem surfaces before the payload
    // is built or sent.
    mLoginAppAuthStrategy.verify();
    final String json = new PublishAttributesJsonSerializer()
        .buildJson(publishAttributes, true).toString();
    // The device id goes to memberUrl with the "/devices/publish" suffix, and the returned
    // response is discarded.
    mApi.postJson(
        memberUrl(
            endpointBuilder(),
            "/devices/publish",
            deviceId,
            null),
        null,
        json);
  }

  /**
   * Unlike the other two publish methods, this one takes no target id and builds its URL with
   * collectionUrl.
   */
  public void publishToLoginApp(PublishAttributes publishAttributes)
      throws IOException, SocialIdApiException {
    mLoginAppAuthStrategy.verify();
    final String json = new PublishAttributesJsonSerializer()
        .buildJson(publishAttributes, true).toString();
    mApi.postJson(
        collectionUrl(
            endpointBuilder(),
            "/login/apps/publish",
            null),
        null,
        json);
  }

  public void publishToUser(int loginUserId, PublishAttributes publishAttributes)
      throws IOException, SocialIdApiException {
    mLoginAppAuthStrategy.verify();
    final String json = new PublishAttributesJsonSerializer()
        .buildJson(publishAttributes, true).toString();
    // Same flow as publishToDevice, except that the id is the int loginUserId and the suffix is
    // "/login/users/publish".
    mApi.postJson(
        memberUrl(
            endpointBuilder(),
            "/login/users/publish",
            loginUserId,
            null),
        null,
        json);
  }

  // ====================================================================== //
  // Builders
  // ====================================================================== //

  /* v1 */

  @Override
  public LoginAppAuthorization getLoginAppAuthorization() {
    return mLoginAppAuthorization;
  }

  /**
   * Returns this so that setting the authorization can be chained.
   */
  public PushNotificationsApi setLoginAppAuthorization(LoginAppAuthorization loginAppAuthorization) {
    mLoginAppAuthorization = loginAppAuthorization;
    return this;
  }

  /* Private */

  private StringBuilder endpointBuilder() {
    // A new builder per call keeps appended segments from one request out of the next.
    return new StringBuilder(sEndpoint);
  }
}
