package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

/**
 * Stand-in for Google Play services' token fetch (not the real library). The token is the one the
 * device's AccountManager holds for the account and scope, that is, one the user has consented
 * to; without it the user must consent first, through the intent of a
 * UserRecoverableAuthException.
 */
public final class GoogleAuthUtil {
    public static final String CONSENT_ACTION = "com.google.android.gms.auth.CONSENT";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        Account account = new Account(accountName, GoogleApiClient.GOOGLE_ACCOUNT_TYPE);
        AccountManager accountManager = AccountManager.get(context);
        boolean known = false;
        for (Account each : accountManager.getAccountsByType(GoogleApiClient.GOOGLE_ACCOUNT_TYPE)) {
            known |= each.equals(account);
        }
        if (!known) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = accountManager.peekAuthToken(account, scope);
        if (token == null) {
            throw new UserRecoverableAuthException("NeedPermission", new Intent(CONSENT_ACTION)
                    .putExtra("account", account).putExtra("scope", scope));
        }
        return token;
    }
}
