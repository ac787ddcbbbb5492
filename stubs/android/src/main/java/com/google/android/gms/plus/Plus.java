package com.google.android.gms.plus;

import android.accounts.Account;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google+ in Google Play services (not the real library): the API marker, its
 * scopes, and the name of the connected account.
 */
public final class Plus {
    public static final Object API = new Object();
    public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
    public static final String SCOPE_PLUS_PROFILE = "https://www.googleapis.com/auth/plus.me";
    public static final AccountApi AccountApi = new AccountApi();

    private Plus() {
    }

    public static final class AccountApi {
        private AccountApi() {
        }

        /** The connected account's name; a client that is not connected has none. */
        public String getAccountName(GoogleApiClient client) {
            Account account = client.getAccount();
            if (account == null) {
                throw new IllegalStateException("GoogleApiClient is not connected");
            }
            return account.name;
        }
    }
}
