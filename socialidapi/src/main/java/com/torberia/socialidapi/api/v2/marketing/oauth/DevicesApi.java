/*
 * Registers and links push-notification devices through the v2 API, where the two actions need
 * different OAuth tokens and different base paths. Creation runs under the login app's token
 * against the app endpoint and returns the Device parsed from the response. Linking runs under a
 * login user's token against the user endpoint and returns nothing. Each token has its own field,
 * setter, getter and strategy instance. Because each action checks only one of them, an object
 * configured with just one token can still use the action that checks that token.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginAppOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.push_notifications.DeviceBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.push_notifications.Device;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceAttributes;
import com.torberia.socialidapi.models.marketing.push_notifications.DeviceLinkAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.push_notifications.DeviceAttributesJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.push_notifications.DeviceLinkAttributesJsonSerializer;

import java.io.IOException;

/**
 * Social ID v2 - /marketing/push_notifications/devices API
 */
public class DevicesApi extends BaseApi
    implements LoginUserOAuthTokenAuthorizable,
               LoginAppOAuthTokenAuthorizable {

  /**
   * App-scoped path, used only by create.
   */
  private static final String sAppEndpoint = "/v2/marketing/push_notifications/devices";

  /**
   * User-scoped path, used only by linkTo; the device to link arrives in the request body, not in
   * this path.
   */
  private static final String sUserEndpoint =
      "/v2/marketing/login/user/push_notifications/devices";

  private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
  /**
   * Both strategies are built with this instance before either token is set; each action calls
   * exactly one of them.
   */
  private LoginUserOAuthTokenAuthorizationStrategy mLoginUserOAuthTokenAuthorizationStrategy =
      new LoginUserOAuthTokenAuthorizationStrategy(this);

  private LoginAppOAuthTokenAuthorization mLoginAppOAuthTokenAuthorization;
  private LoginAppOAuthTokenAuthorizationStrategy mLoginAppOAuthTokenAuthorizationStrategy =
      new LoginAppOAuthTokenAuthorizationStrategy(this);

  // ====================================================================== //
  // POST Actions
  // ====================================================================== //

  public Device create(DeviceAttributes deviceAttributes)
      throws IOException, SocialIdApiException {
    // Only the app token's strategy runs here, so the user token may be left unset for this call.
    mLoginAppOAuthTokenAuthorizationStrategy.verify();
    final String json = new DeviceAttributesJsonSerializer()
        .buildJson(deviceAttributes, true).toString();
    Response response = mApi.postJson(
        collectionUrl(appEndpointBuilder(), null, null),
        null,
        json);
    // The returned Device comes from the server's response, not from the submitted attributes.
    return new DeviceBuilder().buildModel(response);
  }

  /**
   * Unlike the v1 linkTo, this is a POST to a collection URL with a JSON body and no ids in the
   * path.
   */
  public void linkTo(DeviceLinkAttributes deviceLinkAttributes)
      throws IOException, SocialIdApiException {
    mLoginUserOAuthTokenAuthorizationStrategy.verify();
    // Passes false as the serializer flag, where create and the other JSON bodies in these classes
    // pass true; keep that difference when changing either call.
    final String json = new DeviceLinkAttributesJsonSerializer()
        .buildJson(deviceLinkAttributes, false).toString();
    // The response is not read; failures reach the caller only as the declared exceptions.
    mApi.postJson(
        collectionUrl(userEndpointBuilder(), null, null),
        null,
        json);
  }

  // ====================================================================== //
  // Builders
  // ====================================================================== //

  /* v2 */

  @Override
  public LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization() {
    return mLoginUserOAuthTokenAuthorization;
  }

  /**
   * Returns this so that both tokens can be set in one chained expression.
   */
  public DevicesApi setLoginUserOAuthTokenAuthorization(
      LoginUserOAuthTokenAuthorization loginUserOAuthTokenAuthorization) {
    mLoginUserOAuthTokenAuthorization = loginUserOAuthTokenAuthorization;
    return this;
  }

  @Override
  public LoginAppOAuthTokenAuthorization getLoginAppOAuthTokenAuthorization() {
    return mLoginAppOAuthTokenAuthorization;
  }

  /**
   * Also returns this, so the app token can be chained after the user token or before it.
   */
  public DevicesApi setLoginAppOAuthTokenAuthorization(
      LoginAppOAuthTokenAuthorization loginAppOAuthTokenAuthorization) {
    mLoginAppOAuthTokenAuthorization = loginAppOAuthTokenAuthorization;
    return this;
  }

  /* Private */

  private StringBuilder appEndpointBuilder() {
    // Fresh builder for the app path, so helper appends never alter later requests.
    return new StringBuilder(sAppEndpoint);
  }

  /**
   * Fresh builder for the user path, for the same reason as appEndpointBuilder.
   */
  private StringBuilder userEndpointBuilder() {
    return new StringBuilder(sUserEndpoint);
  }
}
