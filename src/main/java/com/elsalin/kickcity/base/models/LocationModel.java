/*
 * Gets the device location once, as a Location with latitude and longitude. getLocation first asks
 * for location permissions, then tries the last known fix and falls back to one fresh update.
 */
package com.elsalin.kickcity.base.models;

import android.Manifest;

import com.google.android.gms.location.LocationRequest;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.entities.Location;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

public class LocationModel {
    private final KickcityApplication application;
    private final ReactiveLocationProvider provider;

    @Inject
    public LocationModel(KickcityApplication application) {
        this.application = application;
        this.provider = new ReactiveLocationProvider(application);
    }

    /**
     * Asks for fine and coarse location together; first() keeps only the single combined answer.
     */
    public Observable<Boolean> requestLocationPermissions() {
        return RxPermissions.getInstance(application)
                            .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                     Manifest.permission.ACCESS_COARSE_LOCATION)
                            .first();
    }

    public Single<Location> getLocation() {
        // With permission refused, or with no last fix and no update within 5 seconds, no location
        // is emitted and the Single fails with NoSuchElementException.
        return requestLocationPermissions()
                .flatMap(granted -> granted
                        ? provider.getLastKnownLocation()
                                  .switchIfEmpty(provider
                                          .getUpdatedLocation(createLocationRequest())
                                          .timeout(5, TimeUnit.SECONDS, Observable.empty())
                                          .first())
                        : Observable.empty())
                .toSingle()
                .observeOn(Schedulers.io())
                .map(location -> new Location(location.getLatitude(), location.getLongitude()));
    }

    private static LocationRequest createLocationRequest() {
        final LocationRequest request = new LocationRequest();
        request.setNumUpdates(1); // we need one update only!
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setInterval(1000); // 1 second
        return request;
    }
}
