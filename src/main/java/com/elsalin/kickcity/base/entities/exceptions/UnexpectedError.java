/*
 * Fallback that create returns whenever the server error is missing or its name is unknown.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class UnexpectedError extends KickcityException {

    public UnexpectedError() {
        super(R.string.error_unexpected);
    }
}
