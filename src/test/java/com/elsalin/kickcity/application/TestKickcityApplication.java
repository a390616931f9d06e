package com.elsalin.kickcity.application;

import com.elsalin.kickcity.start.PlayServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the app runs on here (Robolectric takes this class by its name): of Google Play services it has only the
 * stand-in for Firebase's instance-id tokens ({@link PlayServices}), so their advertising-id service can't be bound,
 * as on a phone without it. Everything else is the app's own.
 */
public class TestKickcityApplication extends KickcityApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        PlayServices.install(this);
        super.onCreate();
    }
}
