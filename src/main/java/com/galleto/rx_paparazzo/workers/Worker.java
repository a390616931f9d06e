// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.workers;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.galleto.rx_paparazzo.RxPaparazzo;
import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observable;
import rx_activity_result.Result;
import rx_activity_result.RxActivityResult;

/**
 * Starts a picker for a result, then copies the picked picture into the app's storage, scaled
 * down to the configured size.
 */
abstract class Worker {
    /**
     * An activity or a support fragment; startIntent treats anything that is not a Fragment as an
     * Activity.
     */
    private final Object ui;
    final Config config;

    Worker(Object ui, Config config) {
        this.ui = ui;
        this.config = config;
    }

    /**
     * source null means the picked picture is the result's data uri.
     */
    <T> Observable<Response<T, String>> pick(Intent intent, final Uri source) {
        // concatMap handles each activity result in turn and turns it into exactly one response or
        // an error.
        return this.<T>startIntent(intent).concatMap(result -> {
            // A cancelled or failed pick is not an error: it yields a response with null data and
            // the result code.
            if (result.resultCode() != Activity.RESULT_OK) {
                return Observable.just(new Response<T, String>(result.targetUI(), null, result.resultCode()));
            }
            try {
                // Camera passes its own output uri, while Gallery passes null so that the uri
                // returned in the result is read.
                File file = copyScaled(source != null ? source : result.data().getData());
                return Observable.just(new Response<>(result.targetUI(), file.getAbsolutePath(), Activity.RESULT_OK));
            } catch (IOException e) {
                // A read or write failure ends the stream with that IOException.
                return Observable.error(e);
            }
        });
    }

    File newFile(String extension) {
        Application application = RxPaparazzo.getApplication();
        // Uses external pictures storage unless internal storage was requested;
        // getExternalFilesDir gives null when external storage is unavailable, hence the fallback.
        File dir = config.useInternalStorage() ? null : application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = application.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + "." + extension);
    }

    @SuppressWarnings("unchecked")
    private <T> Observable<Result<T>> startIntent(Intent intent) {
        // RxActivityResult returns results typed by the ui's class, and the cast through a
        // wildcard lets the caller choose T.
        return (Observable<Result<T>>) (Observable<?>) (ui instanceof Fragment
                ? RxActivityResult.on((Fragment) ui).startIntent(intent)
                : RxActivityResult.on((Activity) ui).startIntent(intent));
    }

    /**
     * A picture that already fits is copied byte for byte; a larger one is decoded, scaled to fit
     * and saved as JPEG.
     */
    private File copyScaled(Uri source) throws IOException {
        ContentResolver resolver = RxPaparazzo.getApplication().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size and mime type, with no pixels decoded. The source is then opened
        // again, so it must be readable more than once.
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int max = config.getSize().getMaxImageSize();
        int longest = Math.max(options.outWidth, options.outHeight);
        // Example: image/png gives a .png copy. When the bounds pass fails, outWidth and outHeight
        // are -1 and the mime type is null, so the stream is copied unchanged as .jpg.
        if (longest <= max) {
            String type = options.outMimeType;
            File file = newFile(type == null ? "jpg" : type.substring(type.indexOf('/') + 1));
            try (InputStream in = resolver.openInputStream(source); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        }
        options = new BitmapFactory.Options();
        // Example: a 4000x3000 picture with max 1080 gives 4000/1080 = 3, and highestOneBit makes
        // that 2, so it decodes at 2000x1500; the scale below is then 1080/2000 = 0.54, giving
        // 1080x810.
        options.inSampleSize = Integer.highestOneBit(longest / max);
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        float scale = (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File file = newFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
