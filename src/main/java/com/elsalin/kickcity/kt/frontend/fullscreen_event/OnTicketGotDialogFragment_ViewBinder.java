/*
 * Connects the ViewBinder interface to OnTicketGotDialogFragment by constructing an
 * OnTicketGotDialogFragment_ViewBinding that does the lookups and wiring.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnTicketGotDialogFragment_ViewBinder implements ViewBinder<OnTicketGotDialogFragment> {
  @Override public Unbinder bind(Finder finder,
      final OnTicketGotDialogFragment target, Object source) {
    return new OnTicketGotDialogFragment_ViewBinding(target, finder, source);
  }
}
