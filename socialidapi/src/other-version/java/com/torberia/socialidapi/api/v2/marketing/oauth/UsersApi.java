/*
 * Manages login users over two v2 paths: a singular path for the logged-in user and a plural
 * collection path. show and update act on the singular path and check the login-user OAuth token.
 * create and both reset_password_email overloads act on the collection and check the login-app
 * OAuth token, so a caller needs the token matching each method, plus a SocialIdApi from setApi.
 * show can narrow the returned profile to chosen fields through a query parameter, and
 * reset_password_email sends an Accept-Language header, which the one-argument overload sets to
 * English.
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
import com.torberia.socialidapi.builders.marketing.login.ResetPasswordEmailAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.login.UserAttributesBuilder;
import com.torberia.socialidapi.builders.marketing.login.UserBuilder;
import com.torberia.socialidapi.exceptions.SocialIdApiException;
import com.torberia.socialidapi.models.marketing.login.ResetPasswordEmailAttributes;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserAttributes;
import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.Language;
import com.torberia.socialidapi.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ユーザーの表示・作成・更新と、パスワード再設定メールの送信を行うエンドポイントです。
 */
public class UsersApi extends BaseApi
    implements LoginUserOAuthTokenAuthorizable, LoginAppOAuthTokenAuthorizable {

  /**
   * Singular path used by show and update; no user id is ever appended to it.
   */
  private final static String sMemberEndpoint = "/v2/marketing/login/user";

  /**
   * Plural path used by create and by the reset-password email route.
   */
  private final static
  String sCollectionEndpoint = "/v2/marketing/login/users";

  private SocialIdApi mApi;
  private LoginUserOAuthTokenAuthorization mLoginUserOAuthTokenAuthorization;
  /**
   * Bound to this object; verified by show and update.
   */
  private LoginUserOAuthTokenAuthorizationStrategy
  mLoginUserOAuthTokenAuthorizationStrategy =
      new LoginUserOAuthTokenAuthorizationStrategy(this);
  private LoginAppOAuthTokenAuthorization mLoginAppOAuthTokenAuthorization;
  /**
   * Bound to this object; verified by create and reset_password_email.
   */
  private LoginAppOAuthTokenAuthorizationStrategy
  mLoginAppOAuthTokenAuthorizationStrategy =
      new LoginAppOAuthTokenAuthorizationStrategy(this);

  // Public Methods

  /**
   * ユーザーのプロファイルを表示します。
   * フィールドで取得する項目を指定できます。
   * @param fieldList List<String>
   * @return User
   */
  public User show(List<String> fieldList)
      throws IOException, SocialIdApiException {

    mLoginUserOAuthTokenAuthorizationStrategy.verify();

    // Starts empty, so when no fields are requested the URL gets no query parameters at all.
    Map<String, String> query = new HashMap<>();

    // The field names are joined with ',' into one value, e.g. name and email give
    // fields=name,email; the parameter is added only when that value is non-empty.
    String fields = Util.join(fieldList, ',');
    if (!fields.isEmpty()) {
      query.put("fields", fields);
    }

    Map<String, String> headers = null;
    // collectionUrl is used even on the singular path because no id is appended; the query map
    // supplies the optional fields parameter.
    Response response = mApi.get(collectionUrl(
        memberEndpointBuilder(), null, query), headers);

    User user = new UserBuilder().buildModel(response);
    return user;
  }

  /**
   * ユーザーを作成します。
   * @param attributes UserAttributes
   */
  public void create(UserAttributes attributes)
      throws IOException, SocialIdApiException {

    // Uses the app-token strategy, unlike show and update.
    mLoginAppOAuthTokenAuthorizationStrategy.verify();

    String jsonBody = new UserAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // Posts to the plural path; the response is not read, so create returns nothing.
    mApi.postJson(collectionUrl(
        collectionEndpointBuilder(), null, null), headers, jsonBody);
  }

  /**
   * ユーザーのプロファイルをアップデートします。
   * @param attributes UserAttributes
   */
  public void update(UserAttributes attributes)
      throws IOException, SocialIdApiException {

    // Back to the login-user token, because this writes to the singular path.
    mLoginUserOAuthTokenAuthorizationStrategy.verify();

    String jsonBody = new UserAttributesBuilder()
        .buildJson(attributes, true)
        .toString();

    Map<String, String> headers = null;
    // PUT to the same singular URL that show reads, with a body from the same builder that create
    // uses.
    mApi.put(collectionUrl(memberEndpointBuilder(), null, null), headers, jsonBody);
  }

  /**
   * パスワード再設定メールを送信します。
   * Accept-Languageヘッダーを指定することでリクエスト時の言語が指定されます。
   * @param attributes ResetPasswordEmailAttributes
   * @param lang Language
   */
  public void reset_password_email(
      ResetPasswordEmailAttributes attributes, Language lang)
      throws IOException, SocialIdApiException {

    // App token again, because this request goes to the collection path.
    mLoginAppOAuthTokenAuthorizationStrategy.verify();

    // Passes false as the second buildJson argument, where create and update pass true.
    String jsonBody = new ResetPasswordEmailAttributesBuilder()
        .buildJson(attributes, false)
        .toString();

    // A fresh map per call; this is the only request in the class that sends a header.
    Map<String, String> headers = new HashMap<>();
    // A null lang throws NullPointerException here, after the check and the body are done but
    // before anything is sent.
    headers.put("Accept-Language", lang.getValue());

    // The suffix targets the reset_password_email route under the users collection, sent with PUT
    // rather than POST.
    mApi.put(collectionUrl(
        collectionEndpointBuilder(), "/reset_password_email", null), headers, jsonBody);
  }

  /**
   * パスワード再設定メールを送信します。
   * デフォルトの言語ヘッダーを英語でリクエストします。
   * @param attributes ResetPasswordEmailAttributes
   */
  public void reset_password_email(ResetPasswordEmailAttributes attributes)
      throws IOException, SocialIdApiException {

    // Delegates with Language.ENGLISH, so both overloads share one code path, the same token check
    // and the same URL.
    reset_password_email(attributes, Language.ENGLISH);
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
   * @return UsersApi
   */
  public UsersApi setLoginUserOAuthTokenAuthorization(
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
   * @return UsersApi
   */
  public UsersApi setLoginAppOAuthTokenAuthorization(
      LoginAppOAuthTokenAuthorization auth) {

    mLoginAppOAuthTokenAuthorization = auth;

    return this;
  }

  // Private Methods
  private StringBuilder memberEndpointBuilder() {
    // Fresh builder per call for the singular path.
    return new StringBuilder(sMemberEndpoint);
  }

  private StringBuilder collectionEndpointBuilder() {
    // Fresh builder per call for the plural path, so a suffix such as "/reset_password_email" does
    // not remain on it for the next request.
    return new StringBuilder(sCollectionEndpoint);
  }
}
