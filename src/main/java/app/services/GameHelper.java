/*
 * All the connection state lives in one GoogleApiClient, made on first need by getApiClient with
 * this object as both its connection and its failure callbacks. connectOnStart is the only flag
 * kept here. onStart and onStop follow the Activity, and the client's callbacks feed the Listener;
 * a suspended connection is simply reconnected. isSignedIn and isConnecting read false until the
 * client exists, so they never create it.
 */
package app.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to game services through a GoogleApiClient and tells its Listener how it
 * went. It connects whenever the Activity starts, until a sign-in fails; a sign-in that the player
 * asks for turns that on again.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public interface Listener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    private final Activity activity;
    private GoogleApiClient apiClient;
    private Listener listener;
    /**
     * Cleared by onConnectionFailed and set again only by beginUserInitiatedSignIn.
     */
    private boolean connectOnStart = true;

    /**
     * Only the games client is used, whichever clients are asked for.
     */
    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public GoogleApiClient getApiClient() {
        if (apiClient == null)
            apiClient = new GoogleApiClient(activity, this, this);
        return apiClient;
    }

    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    public boolean isConnecting() {
        return apiClient != null && apiClient.isConnecting();
    }

    public void beginUserInitiatedSignIn() {
        // The guard makes repeated taps during a connect start just one connect.
        if (isSignedIn() || isConnecting())
            return;
        connectOnStart = true;
        getApiClient().connect();
    }

    public void onStart(Activity activity) {
        // Skips connecting when already signed in or mid-connect, and after a failure until the
        // player asks again.
        if (connectOnStart && !isSignedIn() && !isConnecting())
            getApiClient().connect();
    }

    public void onStop() {
        if (apiClient != null)
            apiClient.disconnect();
    }

    /**
     * Results of the screens that game services opened need nothing further here.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (listener != null)
            listener.onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects without waiting for the next onStart. The Listener hears nothing until the
        // connection comes back or fails.
        getApiClient().connect();
    }

    @Override
    public void onConnectionFailed(int errorCode) {
        connectOnStart = false;
        if (listener != null)
            listener.onSignInFailed();
    }
}
