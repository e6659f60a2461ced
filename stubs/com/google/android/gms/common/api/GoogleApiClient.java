// Stand-in for Google Play services' GoogleApiClient: there is no sign-in server here, so
// connect() connects at once and reports it to the callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }

    private final ConnectionCallbacks callbacks;
    private boolean connected;
    public int connects;

    public GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    public void connect() {
        connects++;
        connected = true;
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }
}
