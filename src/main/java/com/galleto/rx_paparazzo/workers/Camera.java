// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.workers;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.galleto.rx_paparazzo.RxPaparazzo;
import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.entities.Response;

import rx.Observable;

/**
 * Asks a camera app to write a photo into a new file of the app's storage, shared with it through
 * the app's FileProvider.
 */
public class Camera extends Worker {

    public Camera(Object ui, Config config) {
        super(ui, config);
    }

    public <T> Observable<Response<T, String>> takePhoto() {
        Application application = RxPaparazzo.getApplication();
        Uri photo = FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", newFile("jpg"));
        return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), photo);
    }
}
