// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.entities.Response;
import com.galleto.rx_paparazzo.internal.di.ApplicationComponent;
import com.galleto.rx_paparazzo.internal.di.ApplicationModule;

import rx.Observable;

/**
 * Takes a picture from the camera or the gallery for an activity or a fragment. Each emitted
 * response carries the path of a local copy of the picture, or the result code the user backed
 * out with.
 */
public final class RxPaparazzo {
    private static Application application;

    private RxPaparazzo() {
    }

    /**
     * The workers read and write pictures through the application, so this must run before any
     * takeImage.
     */
    public static void register(Application application) {
        RxPaparazzo.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static <T extends Activity> BuilderImage<T> takeImage(T activity) {
        return new BuilderImage<>(activity);
    }

    public static <T extends Fragment> BuilderImage<T> takeImage(T fragment) {
        return new BuilderImage<>(fragment);
    }

    public static final class BuilderImage<T> {
        private final T ui;
        private final Config config = new Config();

        private BuilderImage(T ui) {
            this.ui = ui;
        }

        public BuilderImage<T> useInternalStorage() {
            config.setUseInternalStorage();
            return this;
        }

        public Observable<Response<T, String>> usingCamera() {
            return component().camera().takePhoto();
        }

        public Observable<Response<T, String>> usingGallery() {
            return component().gallery().pickImage();
        }

        private ApplicationComponent component() {
            return ApplicationComponent.create(new ApplicationModule(config, ui));
        }
    }
}
