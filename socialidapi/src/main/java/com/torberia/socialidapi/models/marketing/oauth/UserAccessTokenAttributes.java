/*
 * Empty supertype that the user grant attribute classes extend; it declares no members.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class UserAccessTokenAttributes {

}
