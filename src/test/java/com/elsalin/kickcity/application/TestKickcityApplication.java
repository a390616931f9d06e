package com.elsalin.kickcity.application;

import static org.robolectric.Shadows.shadowOf;

/**
 * The test application the code provides for (Robolectric takes it by its name): everything as on a phone but the
 * analytics, whose SDK refuses the placeholder key. The phone has no Google Play services, so their advertising-id
 * service can't be bound, as on a phone without them.
 */
public class TestKickcityApplication extends KickcityApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }

    @Override
    protected boolean isTestApplication() {
        return true;
    }
}
