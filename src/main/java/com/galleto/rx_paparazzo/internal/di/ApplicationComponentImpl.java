// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.workers.Camera;
import com.galleto.rx_paparazzo.workers.Gallery;

final class ApplicationComponentImpl extends ApplicationComponent {
    private final Camera camera;
    private final Gallery gallery;

    ApplicationComponentImpl(Object ui, Config config) {
        camera = new Camera(ui, config);
        gallery = new Gallery(ui, config);
    }

    @Override public Camera camera() {
        return camera;
    }

    @Override public Gallery gallery() {
        return gallery;
    }
}
