/*
 * Signals that a ticket was already used, passing the ticket_error_is_used string resource to
 * KickcityException.
 */
package com.elsalin.kickcity.base.entities.exceptions.tickets;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;

public class TicketIsUsedException extends KickcityException {
    public TicketIsUsedException() {
        super(R.string.ticket_error_is_used);
    }
}
