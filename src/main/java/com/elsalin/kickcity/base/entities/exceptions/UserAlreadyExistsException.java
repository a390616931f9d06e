/*
 * Error for the server name UserAlreadyExist. getDescription formats the last error line's value
 * into the resource text.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import android.content.Context;

import com.elsalin.kickcity.R;

public class UserAlreadyExistsException extends KickcityException {

    private final String user;

    public UserAlreadyExistsException(String user) {
        super(R.string.error_user_already_exists);
        this.user = user;
    }

    @Override
    public String getDescription(Context context) {
        return String.format(super.getDescription(context), user);
    }
}
