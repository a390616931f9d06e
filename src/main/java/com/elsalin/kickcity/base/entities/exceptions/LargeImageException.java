/*
 * Fixed-message exception for an image that is too large; create never returns it.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class LargeImageException extends KickcityException {

    public LargeImageException() {
        super(R.string.error_too_large_image);
    }
}
