// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.workers;

import android.content.Intent;

import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.entities.Response;

import rx.Observable;

/**
 * Lets the user pick a picture from a gallery app, which returns its uri as the result's data.
 */
public class Gallery extends Worker {

    public Gallery(Object ui, Config config) {
        super(ui, config);
    }

    public <T> Observable<Response<T, String>> pickImage() {
        return pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), null);
    }
}
