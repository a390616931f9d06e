/*
 * Callbacks a bound presenter uses to report the loaded user and a finished city change, plus the
 * inherited error callbacks.
 */
package com.elsalin.kickcity.ui.sidebar;

import com.elsalin.kickcity.kt.backend.entities.CityEnum;
import com.elsalin.kickcity.kt.backend.entities.User;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

public interface SidebarView extends ErrorHandlingView {
    void onUserLoaded(User user);
    void onCityChanged(CityEnum city);
}
