/*
 * Builds one GoogleApiClient for location and places and hands it out as a Single once it is
 * connected. getGoogleApiClient creates the client on first use; the connection callback pushes it
 * into the subject, and the failure listener clears the client and swaps in a fresh subject so the
 * next call starts over.
 */
package com.elsalin.kickcity.base.models;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.elsalin.kickcity.base.entities.exceptions.GoogleApiException;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Shares one connected GoogleApiClient. The subject replays the connected client to later
 * subscribers; subscribers waiting when the connection fails receive the error.
 */
public class GoogleApiModel {
    /**
     * Replaced after each failure, because a subject that has errored cannot emit again.
     */
    private BehaviorSubject<GoogleApiClient> connectionObservable = BehaviorSubject.create();
    private GoogleApiClient client;

    @Inject
    public GoogleApiModel() {
    }

    private final GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            if (client == null) {
                connectionObservable.onError(new GoogleApiException());
            } else {
                connectionObservable.onNext(client);
            }
        }

        // Suspension leaves the subject untouched, so the last connected client is still replayed.
        @Override
        public void onConnectionSuspended(int i) {
        }
    };

    public Single<GoogleApiClient> getGoogleApiClient(FragmentActivity context) {
        // A new client is built only while no client is connecting or connected.
        if (client == null) {
            client = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .addApi(Places.PLACE_DETECTION_API)
                    .addConnectionCallbacks(callbacks)
                    .enableAutoManage(context, this::connectionFailedListener)
                    .build();
        }

        // first() takes the replayed or next client, so each Single ends after one value.
        return connectionObservable.first().toSingle();
    }

    public Completable createAutoManagedConnection(FragmentActivity context) {
        return getGoogleApiClient(context).toCompletable();
    }

    final void connectionFailedListener(@NonNull ConnectionResult connectionResult) {
        Log.e("GOOGLE_API_MODEL", "Connection failed: " + connectionResult.getErrorMessage());
        client = null;
        // The cleared client and fresh subject are in place before onError runs, so a subscriber
        // that retries from its error handler starts a new connection instead of rejoining the
        // failed subject.
        BehaviorSubject<GoogleApiClient> failed = connectionObservable;
        connectionObservable = BehaviorSubject.create();
        failed.onError(new GoogleApiException());
    }
}
