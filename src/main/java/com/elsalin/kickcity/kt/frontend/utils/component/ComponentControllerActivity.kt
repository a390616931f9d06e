package com.elsalin.kickcity.kt.frontend.utils.component

import android.os.Bundle

/**
 * Keeps one component per activity in the cache so that it survives orientation changes and is
 * released only when the activity really finishes.
 */
abstract class ComponentControllerActivity: ComponentCacheActivity() {

    private val COMPONENT_ID_KEY = "component_id_key"

    /**
     * Gets called in {@link #onCreate(Bundle)}. (see the {@link #onCacheInitialized(Bundle)} for details)
     * The returned component lifecycle is restaured automatically - it lives with activity orientation changes.
     * The validity of the component will also get checked automatically and if the component was eaten by orientation change
     * then this method will get called again.
     *
     * The default implementation returns null.
     *
     * @return the component to be restored if no compentent is provided then it is assumed that no component is needed
     */
    open fun createComponent(savedInstanceState: Bundle?): Any? = null

    /**
     * The id under which the component created by {@link #createComponent(Bundle)} is cached, or -1 if there is none yet
     */
    var componentId: Long = -1L
        private set

    fun <C> getComponent(): C = getComponent(componentId)

    override fun onCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState != null)
            // Must be set before super.onCreate, which calls onCacheInitialized, and that reads
            // componentId.
            componentId = savedInstanceState.getLong(COMPONENT_ID_KEY, -1L)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // On a configuration change the entry is kept for the next instance. On a final destroy it
        // is cleared.
        if(!isChangingConfigurations) setComponent(componentId, null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(COMPONENT_ID_KEY, componentId)
    }

    override fun onCacheInitialized(savedInstanceState: Bundle?) {

        /*check if we have an existing component (we can have it or not)*/
        val hasComponent = if(componentId==-1L) false else{
            // A restored id may point to nothing in the cache. Null counts as no component, and
            // createComponent is called again.
            val component: Any? = getComponent(componentId)
            component != null
        }

        /*create the component if needed*/
        if(!hasComponent){
            // A null result means no component is needed, so componentId stays -1.
            createComponent(savedInstanceState)?.let { setControlledComponent(it) }
        }
    }

    /**
     * Sets the controlled component. If there is no component id yet a new one is generated, otherwise the exisiting component is swapped out
     *
     * @param component the component to be controlled by this controller
     */
    private fun setControlledComponent(component: Any) {
        /*get or generate component id*/
        if(componentId == -1L) componentId = generateId()

        /*set new component in the cache*/
        setComponent(componentId, component)
    }
}
