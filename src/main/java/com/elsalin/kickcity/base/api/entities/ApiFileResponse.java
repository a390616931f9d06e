/*
 * Upload reply: the new file id plus the inherited error fields.
 */
package com.elsalin.kickcity.base.api.entities;

import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError;

public class ApiFileResponse extends DefaultApiError {
    public String newFileId;
}
