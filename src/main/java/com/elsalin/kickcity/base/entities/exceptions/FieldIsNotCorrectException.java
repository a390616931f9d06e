/*
 * Error for a field the server rejected. getDescription formats the field path from the server's
 * last error line into the resource text.
 */
package com.elsalin.kickcity.base.entities.exceptions;

import android.content.Context;

import com.elsalin.kickcity.R;

public class FieldIsNotCorrectException extends KickcityException {

    private final String field;

    public FieldIsNotCorrectException(String field) {
        super(R.string.error_field_not_correct);
        this.field = field;
    }

    @Override
    public String getDescription(Context context) {
        return String.format(super.getDescription(context), field);
    }
}
