// Stand-in for Play services Places: picks the place where the device last was (LocationManager), named by its coordinates.
package com.google.android.gms.location.places.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Locale;

public class PlacePickerActivity extends Activity {
    static final String NAME = "name";
    static final String LATITUDE = "latitude";
    static final String LONGITUDE = "longitude";

    /** Answers at once: RESULT_OK with the newest last known location, or RESULT_CANCELED when there is none. */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(NAME, String.format(Locale.US, "%.5f, %.5f", newest.getLatitude(), newest.getLongitude()))
                    .putExtra(LATITUDE, newest.getLatitude())
                    .putExtra(LONGITUDE, newest.getLongitude()));
        }
        finish();
    }
}
