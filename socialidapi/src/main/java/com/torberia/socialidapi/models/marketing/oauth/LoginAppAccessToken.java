/*
 * Concrete AccessToken that adds nothing, so it holds only the inherited token, expiry and type.
 */
package com.torberia.socialidapi.models.marketing.oauth;

public class LoginAppAccessToken extends AccessToken {
    public LoginAppAccessToken() { }
}
