/*
 * Fixed-message exception that create returns for the server name WrongPassword.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class WrongPasswordException extends KickcityException {

    public WrongPasswordException() {
        super(R.string.error_wrong_password);
    }
}
