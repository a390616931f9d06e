/*
 * Lets the social friends fragment ask its host activity to close.
 */
package com.elsalin.kickcity.ui.people.social_friends;

public interface SocialFriendsView {
    void onCloseRequested();
}
