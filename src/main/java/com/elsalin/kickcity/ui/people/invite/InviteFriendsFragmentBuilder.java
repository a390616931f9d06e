/*
 * Builds InviteFriendsFragment instances with the event stored in their arguments bundle, and
 * reads it back into the fragment's event field. The key "event" must match in the constructor and
 * in injectArguments.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class InviteFriendsFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public InviteFriendsFragmentBuilder(Event event) {
        mArguments.putParcelable("event", event);
    }

    public static InviteFriendsFragment newInviteFriendsFragment(Event event) {
        return new InviteFriendsFragmentBuilder(event).build();
    }

    public static final void injectArguments(InviteFriendsFragment fragment) {
        Bundle args = fragment.getArguments();
        // Fails when the fragment was created without this builder, so it has no arguments bundle.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // A bundle that exists but lacks the event is also rejected, so the field is never quietly
        // left null.
        if (!args.containsKey("event")) {
            throw new IllegalStateException("required argument event is not set");
        }
        fragment.event = (Event) args.getParcelable("event");
    }

    public InviteFriendsFragment build() {
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
