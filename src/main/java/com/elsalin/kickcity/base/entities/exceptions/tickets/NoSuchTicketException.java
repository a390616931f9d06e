/*
 * Signals that a requested ticket does not exist, passing the ticket_error_no_such string resource
 * to KickcityException.
 */
package com.elsalin.kickcity.base.entities.exceptions.tickets;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;

public class NoSuchTicketException extends KickcityException {
    public NoSuchTicketException() {
        super(R.string.ticket_error_no_such);
    }
}
