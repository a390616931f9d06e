// Stand-in for android-reactive-location (charmas): the device's last known and updated locations from its LocationManager.
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;
import rx.functions.Func0;

@SuppressLint("MissingPermission")
public class ReactiveLocationProvider {
    private final LocationManager manager;

    public ReactiveLocationProvider(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Emits the newest location any enabled provider knows, or completes empty when none knows one. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(new Func0<Observable<Location>>() {
            @Override
            public Observable<Location> call() {
                Location newest = null;
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                }
                return newest == null ? Observable.<Location>empty() : Observable.just(newest);
            }
        });
    }

    /** Emits the fixes of every enabled provider, at the request's interval, until its number of updates is reached. */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        Observable<Location> updates = Observable.create(new Action1<Emitter<Location>>() {
            @Override
            public void call(final Emitter<Location> emitter) {
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        emitter.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        manager.removeUpdates(listener);
                    }
                });
                // Providers are read once at subscription and each reports on its own, so fixes
                // from several can interleave, where the fused provider of Play services merges
                // them; the request's priority, fastest interval and expiration are ignored here.
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, request.getInterval(),
                            request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                }
            }
        }, Emitter.BackpressureMode.LATEST);
        return updates.take(request.getNumUpdates());
    }
}
