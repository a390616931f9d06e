package com.elsalin.kickcity.kt.frontend.utils.delegates

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log

import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.presenters.Presenter
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentCacheActivity
import com.elsalin.kickcity.ui.delegates.FragmentDelegate

/**
 * A delegate that aids in creation, saving, and nullifying a non config dependencies under provided (or newly created) Activity Component.
 * The can handle the lifecycle of one presenter (or also non config dependency or any single type of dependency). We can also add multiple dependencies under one presenter
 * by using the {@link PresenterProviderComponent} For more than one non config object deleges need to be used.
 * Therefore it provides the simplest way to manage a single non config dependecies (e.g. Dashboard Presenter can be here).
 * The Activity needs to have only one Retain Non Configuration instance functionality provided. The delegate will save and restore one Activity Component per delegate only,
 * so if they need to live side by side both should be managed by the same delegate.
 *
 * @param F the type of the target fragment
 * @param P the type of the target presenter
 */
class NonConfigPresenterDelegate<out F: Fragment, P: Presenter<*>>(private val target: F): FragmentDelegate()
        where F: NonConfigDependenciesIntegrator<P>{

    companion object {

        /**
         * Returned when no id was saved, which marks a first creation.
         */
        private val NO_ID = -1L
        private val ID_KEY = "non_config_presenter_delegate_component_id_key"
        private val LOG_TAG = "PRESENTER_DELEGATE"

        fun <F, P: Presenter<*>> newNonConfigDelegate(target: F): NonConfigPresenterDelegate<F, P>
                where F: Fragment, F: NonConfigDependenciesIntegrator<P> = NonConfigPresenterDelegate(target)
    }

    /*===========INIT============*/
    init {
        // onCreate and onDestroy cast target.activity to ComponentCacheActivity.
        AssertionsUtils.assertActivityImplementsInterface(target.activity, ComponentCacheActivity::class.java)
    }

    /*===========FIELDS===========*/
    private var id = NO_ID
    /**
     * Assigned on every onCreate path. onSaveInstanceState needs onCreate to have run first.
     */
    private lateinit var presenter: Presenter<*>

    /*===========METHODS===========*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cache = target.activity as ComponentCacheActivity

        /*init the componentId*/
        id = savedInstanceState?.getLong(ID_KEY, NO_ID) ?: NO_ID


        // A saved id means an earlier instance placed a component in the activity cache.
        if(id == NO_ID){ //we have not saved the component - create it
            /*generate the component id*/
            id = cache.generateId()

            /*assign the component to it*/
            val component = target.createNewComponent()
            // Stored in the activity cache, so the same component is found again after a
            // configuration change.
            cache.setComponent(id, component)

            /*obtain the presenter from the component*/
            presenter = component.presenter()
        }else{// we have previously saved component, reuse it
            var component: PresenterProviderComponent? = cache.getComponent(id)
            if(component == null){
                // The saved id has no cached component, so a new one is made and its presenter is
                // used.
                Log.wtf(LOG_TAG, "Component is nullified after rotation!")
                /*must recreate the component anyway*/
                component = target.createNewComponent()
                cache.setComponent(id, component)
            }

            /*get the presenter*/
            presenter = component.presenter()

            // savedInstanceState is never null here, because an id other than NO_ID only comes
            // from it.
            savedInstanceState?.let{presenter.onLoad(it)}
        }

        /*notify the target fragment about the event*/
        target.onPresenterLoaded(presenter as P)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is always saved. Presenter state goes into the bundle only when the activity is
        // not changing configurations, since the cached presenter survives that.
        outState.putLong(ID_KEY, id)

        /*persist the presenter state (on single runtime)*/
        if(!target.activity.isChangingConfigurations) presenter.onSave(outState)
    }

    override fun onDestroy() {
        // On a configuration change the component stays cached for the next instance.
        if(!target.activity.isChangingConfigurations){
            /*nullify the component*/
            val cache = target.activity as ComponentCacheActivity
            cache.setComponent(id, null)
        }
        super.onDestroy()
    }

}
