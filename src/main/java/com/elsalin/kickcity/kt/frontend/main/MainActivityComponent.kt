/*
 * Dagger subcomponent that injects MainActivity with MainActivityModule's bindings.
 */
package com.elsalin.kickcity.kt.frontend.main

import dagger.Subcomponent

@Subcomponent(modules = [(MainActivityModule::class)])
interface MainActivityComponent {

    fun inject(activity: MainActivity)

}
