package com.elsalin.kickcity.application;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the app runs on here (Robolectric takes this class by its name): it has no Google Play services, so their
 * advertising-id service can't be bound, as on a phone without them. Everything else is the app's own.
 */
public class TestKickcityApplication extends KickcityApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
