/*
 * Callbacks that deliver AnyProfilePresenter results: the self check, follow and unfollow
 * completion, and the current follow status, plus the error handling inherited from
 * ErrorHandlingView.
 */
package com.elsalin.kickcity.ui.profile.any;

import com.elsalin.kickcity.kt.backend.entities.UserFollow;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

public interface AnyProfileView extends ErrorHandlingView {

    void onSelfChecked(boolean openedSelf);

    void onFollowFinished(UserFollow userFollow);

    void onUnfollowFinished();

    void onFollowChecked(boolean iAmFollowing);

}
