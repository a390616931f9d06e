/*
 * Callbacks the presenter drives during the startup token and user check.
 */
package com.elsalin.kickcity.ui.base;

import com.elsalin.kickcity.kt.backend.entities.User;

public interface BaseActivityView {
    void onTokenValid();

    void onUserGot(User user);

    void onTokenInvalid();

    void onNetworkError();

}
