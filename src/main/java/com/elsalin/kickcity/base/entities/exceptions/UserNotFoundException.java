/*
 * Error whose detail is formatted into the resource text. create passes the line's value, or an
 * empty string for the name UserNotFound.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import android.content.Context;

import com.elsalin.kickcity.R;

public class UserNotFoundException extends KickcityException {

    private final String user;

    public UserNotFoundException(String user) {
        super(R.string.error_user_not_found);
        this.user = user;
    }

    @Override
    public String getDescription(Context context) {
        return String.format(super.getDescription(context), user);
    }
}
