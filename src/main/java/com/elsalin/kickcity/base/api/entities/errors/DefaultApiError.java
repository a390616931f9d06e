/*
 * Server error payload; isError is true only when errors holds an entry.
 */
package com.elsalin.kickcity.base.api.entities.errors;

import java.util.List;

public class DefaultApiError {
    public String name;
    public List<ApiErrorLine> errors;

    public boolean isError() {
        return errors != null && !errors.isEmpty();
    }
}
