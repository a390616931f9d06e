/*
 * Fixed-message exception that create returns for the server name RefreshTokenInvalid.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class InvalidRefreshTokenException extends KickcityException {

    public InvalidRefreshTokenException() {
        super(R.string.error_refresh_token_invalid);
    }
}
