/*
 * Exposes the Camera and Gallery workers; create builds the implementation from the module's UI
 * and config, read once at creation.
 */
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.workers.Camera;
import com.galleto.rx_paparazzo.workers.Gallery;

public abstract class ApplicationComponent {

    public abstract Camera camera();

    public abstract Gallery gallery();

    public static ApplicationComponent create(ApplicationModule module) {
        return new ApplicationComponentImpl(module.getUi(), module.getConfig());
    }

}
