package com.galleto.rx_paparazzo.entities.size;

/**
 * The longest side, in pixels, that a picked picture is scaled down to.
 */
public interface Size {
    int getMaxImageSize();
}
