/*
 * Fixed-message exception that carries only the Google API error resource.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class GoogleApiException extends KickcityException {

    public GoogleApiException() {
        super(R.string.error_google_api);
    }
}
