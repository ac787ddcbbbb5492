/*
 * Base type for social network credentials; each subclass reports its network through a fixed
 * CredentialType value.
 */
package com.torberia.socialidapi.models.marketing;

public abstract class Credential {
    public enum CredentialType {
        FACEBOOK, LINKEDIN, TWITTER, GPLUS
    }

    public abstract CredentialType getType();
}
