/*
 * Error for the server name UsernameAlreadyExist. getDescription formats the last error line's
 * value into the resource text.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import android.content.Context;

import com.elsalin.kickcity.R;

public class UsernameAlreadyExistsException extends KickcityException {

    private final String username;

    public UsernameAlreadyExistsException(String user) {
        super(R.string.error_username_already_exists);
        username = user;
    }

    @Override
    public String getDescription(Context context) {
        return String.format(super.getDescription(context), username);
    }
}
