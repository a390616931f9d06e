package com.elsalin.kickcity.kt.frontend.utils.delegates

import com.elsalin.kickcity.kt.frontend.presenters.Presenter

/**
 * The delegate calls createNewComponent first and onPresenterLoaded afterwards with that
 * component's presenter.
 */
interface NonConfigDependenciesIntegrator<in P: Presenter<*>>{

    /**
     * Gets called after the Activity Component was created by the delegate
     *
     * @param presenter the presenter instance created by the Activity Component
     */
    fun onPresenterLoaded(presenter: P)

    /**
     * Gets called to create a new Activity Component. After this method finists it's invocation we will get the Presenter from the returned value.
     *
     * @return The new Activity Component that is ready to run
     */
    fun createNewComponent(): PresenterProviderComponent

}
