/*
 * Carries a user id for the fixed "user_id" grant. As in the other grant classes, the grant type
 * is static and the id goes through a chained setter.
 */
package com.torberia.socialidapi.models.marketing.oauth;

@SuppressWarnings({"UnusedDeclaration", "unused", "WeakerAccess"})
public class UserIdAccessTokenAttributes extends UserAccessTokenAttributes {

    public static final String GRANT_TYPE = "grant_type";
    public static final String USER_ID = "user_id";

    private static final String sGrantType = "user_id";

    private String mUserId;

    public String getGrantType() {
        return sGrantType;
    }

    public String getUserId() {
        return mUserId;
    }

    public UserIdAccessTokenAttributes setUserId(String userId) {
        mUserId = userId;
        return this;
    }

}
