/*
 * Callbacks through which a presenter hands loaded profile data to its screen: the user and its
 * created, attended and attending event lists.
 */
package com.elsalin.kickcity.ui.profile.base;

import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

import java.util.List;

/**
 * Profile view
 *
 */
public interface ProfileView extends ErrorHandlingView {

  void onUserEventsLoaded(List<Event> events);

  void onAttendedEventsLoaded(List<Event> events);

  void onAttendingEventsLoaded(List<Event> events);

  void onUserLoaded(User user);
}
