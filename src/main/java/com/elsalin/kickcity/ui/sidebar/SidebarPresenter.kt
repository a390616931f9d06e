/*
 * Loads the current user and changes the user's city for the sidebar view. Each request comes from
 * UserModel, is wrapped with standardSubscription, and is registered with unsubscribeOnUnbindView,
 * with results delivered to the matching SidebarView callback.
 */
package com.elsalin.kickcity.ui.sidebar

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import javax.inject.Inject

class SidebarPresenter @Inject constructor(kickcityApplication: KickcityApplication, private val userModel: UserModel) : BaseTokenPresenter<SidebarView>(kickcityApplication) {

    fun loadUser() {
        // The user arrives through SidebarView::onUserLoaded rather than a return value, so the
        // view must be bound before calling.
        unsubscribeOnUnbindView(standardSubscription(userModel.getCurrentUser(), SidebarView::onUserLoaded))
    }

    fun changeCity(newCity: CityEnum) {
        // The result of the city change is passed to SidebarView::onCityChanged.
        unsubscribeOnUnbindView(standardSubscription(userModel.changeCity(newCity), SidebarView::onCityChanged))
    }
}
