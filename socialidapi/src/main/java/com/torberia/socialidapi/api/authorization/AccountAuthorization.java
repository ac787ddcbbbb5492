package com.torberia.socialidapi.api.authorization;

/**
 * Used to construct an AccountAuthorizationStrategy by providing the necessary Id and Secret for
 * the Account API.
 */
public class AccountAuthorization {
    /**
     * Zero means unset. The strategy rejects an id of 0 and a null or empty secret.
     */
    private int mAccountId;
    private String mAccountSecret;

    // Constructors

    public AccountAuthorization() { }

    public AccountAuthorization(int accountId) {
        this();
        mAccountId = accountId;
    }

    public AccountAuthorization(int accountId, String accountSecret) {
        this(accountId);
        mAccountSecret = accountSecret;
    }

    // Accessors

    public int getAccountId() { return mAccountId; }

    /**
     * Setters return this so calls can be chained.
     */
    public AccountAuthorization setAccountId(int accountId) {
        this.mAccountId = accountId;
        return this;
    }

    public String getAccountSecret() { return mAccountSecret; }

    public AccountAuthorization setAccountSecret(String accountSecret) {
        this.mAccountSecret = accountSecret;
        return this;
    }
}
