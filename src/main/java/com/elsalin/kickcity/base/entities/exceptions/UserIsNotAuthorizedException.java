/*
 * Fixed-message exception that create returns for the server name userNotAuthorizet.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class UserIsNotAuthorizedException extends KickcityException {

    public UserIsNotAuthorizedException() {
        super(R.string.error_user_not_authorized_n);
    }
}
