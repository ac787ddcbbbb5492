/*
 * Wraps the v1 push-notification devices endpoint for calls made under a login-app authorization.
 * Each action first runs the shared authorization strategy, then builds a URL from a fresh copy of
 * the endpoint path and sends the request through the inherited mApi client. For creation, the
 * response is then turned into a Device. The authorization sits in a field that is set through the
 * fluent setter and exposed through the getter that LoginAppAuthorizable requires. One strategy
 * instance is created per object and reused by both actions.
 */
package com.torberia.socialidapi.api.v1.marketing.push_notifications;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.push_notifications.DeviceAttributesJsonSerializer;

import java.io.IOException;

/**
 * Social ID v1 - /marketing/push_notifications/devices API
 */
public class DevicesApi extends BaseApi
    implements LoginAppAuthorizable {

  /**
   * Base path that every request URL starts from; endpointBuilder copies it rather than appending
   * to it.
   */
  private static final String sEndpoint = "/v1/marketing/push_notifications/devices";

  private LoginAppAuthorization mLoginAppAuthorization;
  /**
   * Built during field initialization with this instance, while mLoginAppAuthorization is still
   * null, so the strategy is tied to the object and not to any particular authorization value.
   */
  private LoginAppAuthorizationStrategy mLoginAppAuthStrategy = new LoginAppAuthorizationStrategy(this);

  // ====================================================================== //
  // POST Actions
  // ====================================================================== //

  public Device create(
      DeviceAttributes deviceAttributes
  ) throws IOException, SocialIdApiException {
    // Runs before serialization and the network call, so anything it throws stops the action
    // before a request goes out.
    mLoginAppAuthStrategy.verify();
    final String json = new DeviceAttributesJsonSerializer()
        .buildJson(deviceAttributes, true).toString();
    Response response = mApi.postJson(
        collectionUrl(endpointBuilder(), null, null),
        null,
        json);
    // The Device is built from the POST response, not from the attributes that were sent.
    return new DeviceBuilder().buildModel(response);
  }

  // ====================================================================== //
  // PUT Actions
  // ====================================================================== //

  public void linkTo(String deviceId, int loginUserId)
      throws IOException, SocialIdApiException {
    mLoginAppAuthStrategy.verify();
    // PUT with no body, so the link target travels only in the path. With loginUserId 42, the
    // suffix handed to memberUrl is "/link_to/42", alongside deviceId.
    mApi.putJson(
        memberUrl(
            endpointBuilder(),
            "/link_to/" + Integer.toString(loginUserId),
            deviceId,
            null),
        null,
        null);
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
   * Returns this so that configuration can be chained onto construction.
   */
  public DevicesApi setLoginAppAuthorization(LoginAppAuthorization loginAppAuthorization) {
    mLoginAppAuthorization = loginAppAuthorization;
    return this;
  }

  /* Private */

  private StringBuilder endpointBuilder() {
    // A new builder per call, so whatever the URL helpers append for one request never carries
    // into the next.
    return new StringBuilder(sEndpoint);
  }
}
