/*
 * Carries the arguments of a QrCodeTicketsDialog through a Bundle. The constructor stores the
 * currency as a Serializable, the ticket list as Parcelables, and the QR code and title as
 * strings; build() attaches that Bundle to a new dialog, and injectArguments reads each key back
 * into the dialog's fields. The two halves share only the key strings, so renaming a key on one
 * side alone makes injectArguments throw.
 */
package com.elsalin.kickcity.kt.frontend.utils.fragments;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.PayedTicket;
import com.elsalin.kickcity.kt.backend.entities.PaymentType;

import java.util.ArrayList;

public final class QrCodeTicketsDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public QrCodeTicketsDialogBuilder(PaymentType currency,
                                    String qrCode,
                                    ArrayList<PayedTicket> tickets,
                                    String title) {
    mArguments.putSerializable("currency", currency);
    mArguments.putString("qrCode", qrCode);
    // putParcelableArrayList accepts an ArrayList rather than any List, which is why the parameter
    // uses the concrete class.
    mArguments.putParcelableArrayList("tickets", tickets);
    mArguments.putString("title", title);
  }

  public static QrCodeTicketsDialog newQrCodeTicketsDialog(PaymentType currency,
                                                           String qrCode,
                                                           ArrayList<PayedTicket> tickets,
                                                           String title) {
    return new QrCodeTicketsDialogBuilder(currency, qrCode, tickets, title)
        .build();
  }

  public static final void injectArguments(QrCodeTicketsDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the "
          + "corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("tickets")) {
      throw new IllegalStateException("required argument tickets is not set");
    }
    fragment.tickets = args.getParcelableArrayList("tickets");
    if (!args.containsKey("qrCode")) {
      throw new IllegalStateException("required argument qrCode is not set");
    }
    fragment.qrCode = args.getString("qrCode");
    if (!args.containsKey("currency")) {
      throw new IllegalStateException("required argument currency is not set");
    }
    // getSerializable returns Object, so this cast relies on the constructor having stored a
    // PaymentType under this key.
    fragment.currency = (PaymentType) args.getSerializable("currency");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
  }

  public QrCodeTicketsDialog build() {
    QrCodeTicketsDialog fragment = new QrCodeTicketsDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
