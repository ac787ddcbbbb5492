/*
 * Reads and replaces a login user's data through the v2 API under a login-user OAuth token. The
 * show and update actions address the same URL, built from a fresh copy of the endpoint with no
 * suffix or id. show issues a GET and parses the response into UserData. update PUTs the
 * serialized attributes as JSON and ignores the response. Both run the same strategy check before
 * building a URL or body.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.UserDataBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.serializers.json.marketing.login.UserDataAttributesJsonSerializer;

import java.io.IOException;

/**
 * Social ID v2 - /marketing/login/user/data API
 */
public class UserDataApi extends BaseApi
    implements LoginUserOAuthTokenAuthorizable {

  /**
   * Neither action adds a user id to this path.
   */
  private static final String sEndpoint = "/v2/marketing/login/user/data";

  private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
  /**
   * Bound to this instance at construction, while the token field is still null; it is shared by
   * show and update.
   */
  private LoginUserOAuthTokenAuthorizationStrategy mLoginUserOAuthTokenAuthorizationStrategy =
      new LoginUserOAuthTokenAuthorizationStrategy(this);

  // ====================================================================== //
  // GET Actions
  // ====================================================================== //

  public UserData show() throws IOException, SocialIdApiException {
    // Runs before the request, so anything it throws means no GET is sent.
    mLoginUserOAuthTokenAuthorizationStrategy.verify();
    Response response = mApi.get(
        collectionUrl(endpointBuilder(), null, null),
        null);
    // The parsed UserData is returned straight to the caller, and nothing is cached on this
    // object.
    return new UserDataBuilder().buildModel(response);
  }

  // ====================================================================== //
  // PUT Actions
  // ====================================================================== //

  public void update(UserDataAttributes userDataAttributes)
      throws IOException, SocialIdApiException {
    // Checked before serialization, matching the order used by show.
    mLoginUserOAuthTokenAuthorizationStrategy.verify();
    final String json = new UserDataAttributesJsonSerializer()
        .buildJson(userDataAttributes, true).toString();
    // update returns void, so the stored data must be read again with show if the caller needs it.
    mApi.putJson(
        collectionUrl(endpointBuilder(), null, null),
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
   * Returns this so that the token can be set in the same expression that creates the API object.
   */
  public UserDataApi setLoginUserOAuthTokenAuthorization(
      LoginUserOAuthTokenAuthorization loginUserOAuthTokenAuthorization) {
    mLoginUserOAuthTokenAuthorization = loginUserOAuthTokenAuthorization;
    return this;
  }

  /* Private */

  private StringBuilder endpointBuilder() {
    // A fresh builder per call keeps each request's URL independent of the previous one.
    return new StringBuilder(sEndpoint);
  }
}
