/*
 * Holds the image options: target size, whether to crop and with which UCrop options, and whether
 * to use internal storage. By default these are a ScreenSize, no crop, null options and internal
 * storage off. setUseInternalStorage can only switch storage on.
 */
package com.galleto.rx_paparazzo.entities;

import com.galleto.rx_paparazzo.entities.size.ScreenSize;
import com.galleto.rx_paparazzo.entities.size.Size;
import com.yalantis.ucrop.UCrop;

public class Config {

    // image size
    private Size size = new ScreenSize();

    // crop
    private boolean doCrop = false;
    private UCrop.Options options;

    // storage
    private boolean useInternalStorage = false;

    public Size getSize() {
        return size;
    }

    public boolean doCrop() {
        return doCrop;
    }

    public UCrop.Options getOptions() {
        return options;
    }

    public boolean useInternalStorage() {
        return useInternalStorage;
    }

    public void setUseInternalStorage() {
        useInternalStorage = true;
    }
}
