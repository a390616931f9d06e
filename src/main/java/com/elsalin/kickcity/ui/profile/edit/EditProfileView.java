/*
 * Callbacks through which the activity receives the outcomes of profile loading, saving, password
 * changes and avatar picking, on top of ErrorHandlingView.
 */
package com.elsalin.kickcity.ui.profile.edit;

import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

public interface EditProfileView extends ErrorHandlingView {
    void onUserLoaded(User user);

    void onUserUpdated(User user);

    void onPasswordUpdatedSuccessfully();

    void onAvatarPicked(String path);

    void onAvatarChooseRefused();
}
