/*
 * Describes an app on a social service by type, name, token, secret and a set of scope permission
 * strings, each with a key constant; the setters return this for chaining.
 */
package com.torberia.socialidapi.models.marketing.login;

import java.util.Set;

public class SocialApp {
    // Public Class Fields
    public static final String TYPE = "type";
    public static final String NAME = "name";
    public static final String TOKEN = "token";
    public static final String SECRET = "secret";
    public static final String SCOPE_PERMISSIONS = "scope_permissions";
    // Private Class Members
    private String mType;
    private String mName;
    private String mToken;
    private String mSecret;
    /**
     * The Set is kept as the caller's own instance, not a copy, so adding to it after
     * setScopePermissions also changes what getScopePermissions returns; it stays null until set.
     */
    private Set<String> mScopePermissions;

    // Public Accessors/Modifiers
    public String getType() {
        return mType;
    }

    public SocialApp setType(String aType) {
        this.mType = aType;
        return this;
    }

    public String getName() {
        return mName;
    }

    public SocialApp setName(String aName) {
        this.mName = aName;
        return this;
    }

    public String getToken() {
        return mToken;
    }

    public SocialApp setToken(String aToken) {
        this.mToken = aToken;
        return this;
    }

    public String getSecret() {
        return mSecret;
    }

    /**
     * The secret string is stored exactly as passed.
     */
    public SocialApp setSecret(String aSecret) {
        this.mSecret = aSecret;
        return this;
    }

    public Set<String> getScopePermissions() {
        return mScopePermissions;
    }

    public SocialApp setScopePermissions(Set<String> aScopePermissions) {
        this.mScopePermissions = aScopePermissions;
        return this;
    }
}
