package com.elsalin.kickcity.application;

/**
 * The test application the code provides for (Robolectric takes it by its name): everything as on a phone but the
 * analytics, whose SDK refuses the placeholder key.
 */
public class TestKickcityApplication extends KickcityApplication {
    @Override
    protected boolean isTestApplication() {
        return true;
    }
}
