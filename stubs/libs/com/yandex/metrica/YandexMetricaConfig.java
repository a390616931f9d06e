// Stand-in for Yandex AppMetrica's configuration (see YandexMetrica): what the app sets on it.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean crashReporting;
    public final String appVersion;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        crashReporting = builder.crashReporting;
        appVersion = builder.appVersion;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        /**
         * Defaults to false here unless set, while AppMetrica reports crashes by default.
         */
        private boolean crashReporting;
        private String appVersion;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder setReportCrashesEnabled(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder setAppVersion(String version) {
            appVersion = version;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
