/*
 * Checked exception for a failed card operation; the required description becomes the exception
 * message.
 */
package com.elsalin.kickcity.base.entities.exceptions.billing;

import android.support.annotation.NonNull;

public class CardOperationError extends Exception {
    public CardOperationError(@NonNull String desc) {
        super(desc);
    }
}
