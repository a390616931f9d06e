/*
 * Dagger subcomponent that injects BottomBarFragment with BottomBarModule's bindings.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar

import dagger.Subcomponent

@Subcomponent(modules = [(BottomBarModule::class)])
interface BottomBarComponent {

    fun inject(fragment: BottomBarFragment)
}
