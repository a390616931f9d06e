/*
 * Size whose getMaxImageSize always returns 1024, since nothing here reassigns the field.
 */
package com.galleto.rx_paparazzo.entities.size;

public class CustomMaxSize implements Size {

    private int maxImageSize = 1024;

    public CustomMaxSize() {
    }

    @Override public int getMaxImageSize() {
        return maxImageSize;
    }
}
