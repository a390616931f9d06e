/*
 * Callbacks a find screen receives: main users, people and recommended events each arrive by their
 * own method, alongside the inherited error handling.
 */
package com.elsalin.kickcity.ui.find;

import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

import java.util.List;

public interface FindEventsView extends ErrorHandlingView {
    void onMainUsersLoaded(List<User> mainUsers);
    void onPeopleLoaded(List<User> people);
    void onRecommendedEventsLoaded(List<Event> recommendedEvents);
}
