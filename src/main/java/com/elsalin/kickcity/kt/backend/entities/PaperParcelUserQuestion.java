/*
 * Converts a UserQuestion to and from an Android Parcel as four strings around one flag.
 * writeToParcel writes id, title, question type, the availability flag and then name, and CREATOR
 * reads them back in that order.
 */
package com.elsalin.kickcity.kt.backend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Generated code for the {@link Parcelable} implementation
 * of {@link UserQuestion}.
 */
final class PaperParcelUserQuestion {
  static final Parcelable.Creator<UserQuestion> CREATOR = new Parcelable.Creator<UserQuestion>() {
    @Override public UserQuestion createFromParcel(Parcel source) {
      String id__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String title__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String questionType__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The boolean sits between the third and fourth strings, so it must be read as one int in
      // exactly this slot, where 1 means true.
      boolean available__ = source.readInt() == 1;
      String name__ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new UserQuestion(id__, title__, questionType__, available__, name__);
    }

    @Override public UserQuestion[] newArray(int size) {
      return new UserQuestion[size];
    }
  };

  private PaperParcelUserQuestion() {
  }

  @SuppressWarnings("UnusedParameters")
  static void writeToParcel(UserQuestion value, Parcel dest, int flags) {
    // Each string goes through the same string adapter on both sides, and any change to this order
    // needs the same change in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQuestionType(), dest, flags);
    dest.writeInt(value.getAvailable() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }
}
