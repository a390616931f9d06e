// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.entities.Config;

/**
 * The settings of one request and the activity or fragment that makes it.
 */
public class ApplicationModule {
    private final Config config;
    private final Object ui;

    public ApplicationModule(Config config, Object ui) {
        this.config = config;
        this.ui = ui;
    }

    public Object getUi() {
        return ui;
    }

    public Config getConfig() {
        return config;
    }
}
