/*
 * Reads and writes the data record of the logged-in user at one v2 path: show sends a GET and
 * parses the reply into UserData, and update sends the JSON form of UserDataAttributes with PUT.
 * Both methods check the login-user OAuth token through a strategy bound to this object before any
 * request is made. setApi and setLoginUserOAuthTokenAuthorization must be called first.
 */
package com.torberia.socialidapi.api.v2.marketing.oauth;

import com.torberia.socialidapi.api.BaseApi;
import com.torberia.socialidapi.api.SocialIdApi;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizable;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorization;
import com.torberia.socialidapi.api.authorization.LoginUserOAuthTokenAuthorizationStrategy;
import com.torberia.socialidapi.builders.marketing.login.UserDataAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.login.UserDataBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.rest.Response;

import java.io.IOException;
import java.util.Map;

/**
 * ログインユーザーのデータを表示・更新するエンドポイントです。
 */
public class UserDataApi  extends BaseApi implements LoginUserOAuthTokenAuthorizable {

  /**
   * Contains no user id, and neither method adds one, so the URL is the same whichever user's
   * token is set.
   */
  private final static String sEndpoint = "/v2/marketing/login/user/data";

  private SocialIdApi mApi;
  private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
  private LoginUserOAuthTokenAuthorizationStrategy
  mLoginUserOAuthTokenAuthorizationStrategy =
      new LoginUserOAuthTokenAuthorizationStrategy(this);

  /**
   * ログインユーザーのデータを表示します。
   * @return UserData
   */
  public UserData show() throws IOException, SocialIdApiException {

    // Runs before the request, so a failed check means no GET is sent.
    mLoginUserOAuthTokenAuthorizationStrategy.verify();

    Map<String, String> headers = null;
    // A GET with no query and no extra headers; the response body becomes the returned UserData.
    Response response = mApi.get(collectionUrl(endpointBuilder(), null, null), headers);

    UserData userData = new UserDataBuilder().buildModel(response);
    return userData;
  }

  /**
   * ログインユーザーのデータを更新します。
   * @param attributes UserDataAttributes
   */
  public void update(UserDataAttributes attributes)
      throws IOException, SocialIdApiException {

    mLoginUserOAuthTokenAuthorizationStrategy.verify();

    String jsonBody = new UserDataAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // PUT to the same URL that show reads; the response is not read, so update returns nothing and
    // failures arrive only as exceptions.
    mApi.put(collectionUrl(endpointBuilder(), null, null), headers, jsonBody);
  }

  /**
   * ログインユーザーアクセストークンを取得します。
   * @return LoginUserOAuthTokenAuthorization
   */
  @Override
  public LoginUserOAuthTokenAuthorization getLoginUserOAuthTokenAuthorization() {
    return mLoginUserOAuthTokenAuthorization;
  }

  /**
   * ログインユーザーアクセストークンを設定します。
   * @param auth LoginUserOAuthTokenAuthorization
   * @return UserDataApi
   */
  public UserDataApi setLoginUserOAuthTokenAuthorization(
      LoginUserOAuthTokenAuthorization auth) {

    mLoginUserOAuthTokenAuthorization = auth;

    return this;
  }

  /**
   * ソーシャルIDAPIインスタンスを格納します。
   * @param api SocialIdApi
   */
  @Override
  public void setApi(SocialIdApi api) {
    mApi = api;
  }

  // Private Methods
  private StringBuilder endpointBuilder() {
    // New builder per call, so text appended by the URL helper does not carry into later requests.
    return new StringBuilder(sEndpoint);
  }
}
