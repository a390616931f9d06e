// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): the served SDK refuses any API key that isn't a
// real one (a UUID), and the app holds only the placeholder, so it can't start here. An analytics service is not
// rebuilt: activation is recorded and the events go nowhere.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class YandexMetrica {
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }
}
