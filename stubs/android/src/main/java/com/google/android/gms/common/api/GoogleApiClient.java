package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' API client (not the real library). connect() answers on the
 * main thread: failed with the availability error while Play services are unavailable, failed
 * with SIGN_IN_REQUIRED (resolved by adding an account) while the device has no Google account,
 * else connected.
 */
public class GoogleApiClient {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private final Context mContext;
    private final List<ConnectionCallbacks> mConnectionCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;
    private Account mAccount;

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mConnectionCallbacks = builder.mConnectionCallbacks;
        mFailedListeners = builder.mFailedListeners;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
                Account[] accounts = AccountManager.get(mContext).getAccountsByType(GOOGLE_ACCOUNT_TYPE);
                if (available != ConnectionResult.SUCCESS) {
                    fail(new ConnectionResult(available, null));
                } else if (accounts.length == 0) {
                    Intent addAccount = new Intent("android.settings.ADD_ACCOUNT_SETTINGS")
                            .putExtra("account_types", new String[]{GOOGLE_ACCOUNT_TYPE});
                    fail(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                            PendingIntent.getActivity(mContext, 0, addAccount, PendingIntent.FLAG_IMMUTABLE)));
                } else {
                    mAccount = accounts[0];
                    for (ConnectionCallbacks callbacks : mConnectionCallbacks) {
                        callbacks.onConnected(null);
                    }
                }
            }
        });
    }

    /** The account of the connection, or null while not connected. */
    public Account getAccount() {
        return mAccount;
    }

    private void fail(ConnectionResult result) {
        mAccount = null;
        for (OnConnectionFailedListener listener : mFailedListeners) {
            listener.onConnectionFailed(result);
        }
    }

    public static class Builder {
        private final Context mContext;
        private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        /** The APIs and scopes are not checked: this stand-in serves the account alone. */
        public Builder addApi(Object api) {
            // The api argument is ignored in this stub, unlike Play services, where addApi names
            // an API that the client connects to.
            return this;
        }

        public Builder addScope(String scope) {
            // The scope is dropped here, unlike Play services, where addScope adds it to the
            // scopes the client requests.
            return this;
        }

        public GoogleApiClient build() {
            // This stub builds a client even when no API was added, unlike Play services, whose
            // build requires at least one.
            return new GoogleApiClient(this);
        }
    }
}
