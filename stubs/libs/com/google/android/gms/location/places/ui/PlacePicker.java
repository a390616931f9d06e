// Stand-in for Play services Places: the place picker, whose PlacePickerActivity answers with the device's position.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static Place getPlace(Context context, Intent data) {
        String name = data.getStringExtra(PlacePickerActivity.NAME);
        LatLng latLng = new LatLng(data.getDoubleExtra(PlacePickerActivity.LATITUDE, 0),
                data.getDoubleExtra(PlacePickerActivity.LONGITUDE, 0));
        return new Place(name, name, latLng);
    }

    public static class IntentBuilder {
        /**
         * Unlike Play services, build here declares no exceptions and opens no map chooser.
         */
        public Intent build(Activity activity) {
            return new Intent(activity, PlacePickerActivity.class);
        }
    }
}
