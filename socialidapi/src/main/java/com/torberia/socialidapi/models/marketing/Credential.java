package com.torberia.socialidapi.models.marketing;

/**
 * Base class for sending a social credential to a marketing service.
 */
public abstract class Credential {
    /**
     * Key for the credential type; each subclass fixes its value through getType().
     */
    public static final String TYPE = "type";
    public abstract CredentialType getType();

    /**
     * The types of credentials we can send.
     */
    public enum CredentialType { FACEBOOK, LINKEDIN, TWITTER, GPLUS }
}
