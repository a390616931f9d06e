/*
 * Fixed-message exception that create returns for the server name ResourceNotFound.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import com.elsalin.kickcity.R;

public class ResourceNotFoundException extends KickcityException {

    public ResourceNotFoundException() {
        super(R.string.error_resource_not_found);
    }
}
