// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.entities.size;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * As large as the screen's longest side.
 */
public class ScreenSize implements Size {

    @Override public int getMaxImageSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
