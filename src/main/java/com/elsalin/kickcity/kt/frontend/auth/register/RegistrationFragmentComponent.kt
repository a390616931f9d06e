/*
 * Dagger subcomponent that injects RegistrationFragment with the bindings from
 * RegistrationFragmentModule.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import dagger.Subcomponent

@Subcomponent(modules = [
    RegistrationFragmentModule::class
])
interface RegistrationFragmentComponent {
    fun inject(fragment: RegistrationFragment)
}
