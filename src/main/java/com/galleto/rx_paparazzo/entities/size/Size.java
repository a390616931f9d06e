// Stand-in for RxPaparazzo (no registry here serves it): picks pictures from the gallery or camera as its callers use it.
package com.galleto.rx_paparazzo.entities.size;

/**
 * The longest side, in pixels, that a picked picture is scaled down to.
 */
public interface Size {
    int getMaxImageSize();
}
