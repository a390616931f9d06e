/*
 * Presenter for the screen that finishes registration. It reads the current location from
 * LocationModel and passes it to the bound view, and it sends a city change through UserModel.
 * Each subscription is handed to unsubscribeOnUnbindView, and the view is reached only through
 * executeIfViewBounded.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.LocationModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class FinishRegistrationPresenter(
        app: KickcityApplication,
        private val locationModel: LocationModel,
        private val userModel: UserModel
) : BaseTokenPresenter<FinishRegistrationFragmentView>(app) {

    fun getLocation() = unsubscribeOnUnbindView(
            locationModel.location.defaultSubscription({ location ->
                executeIfViewBounded { it.onLocationGot(location) }
            }, standardSubscription()))

    /**
     * A successful change is ignored, and failures go to standardSubscription().
     */
    fun changeCity(newCity: CityEnum) = unsubscribeOnUnbindView(
            userModel.changeCity(newCity).defaultSubscription({ }, standardSubscription()))

}
