/*
 * Packs a QR code string and a title into a Bundle, attaches that Bundle to a new
 * DialogWithPicture as its arguments, and later copies both values back into the fragment's
 * fields. injectArguments only succeeds on a fragment whose arguments were set this way, because
 * it reads back the same two keys the constructor writes.
 */
package com.elsalin.kickcity.kt.frontend.utils.fragments;

import android.os.Bundle;

public final class DialogWithPictureBuilder {
  private final Bundle mArguments = new Bundle();

  public DialogWithPictureBuilder(String qrCode,
                                  String title) {
    mArguments.putString("qrCode", qrCode);
    mArguments.putString("title", title);
  }

  public static DialogWithPicture newDialogWithPicture(String qrCode,
                                                       String title) {
    return new DialogWithPictureBuilder(qrCode, title)
        .build();
  }

  /**
   * Throws IllegalStateException when no Bundle is attached or a key is absent. A key that is
   * present but holds null is copied through as null.
   */
  public static final void injectArguments(DialogWithPicture fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the "
          + "corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("qrCode")) {
      throw new IllegalStateException("required argument qrCode is not set");
    }
    fragment.qrCode = args.getString("qrCode");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
  }

  public DialogWithPicture build() {
    DialogWithPicture fragment = new DialogWithPicture();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
