/*
 * Contract for a cached component that hands out its presenter.
 */
package com.elsalin.kickcity.kt.frontend.utils.delegates

import com.elsalin.kickcity.kt.frontend.presenters.Presenter

interface PresenterProviderComponent{
    fun presenter(): Presenter<*>
}
