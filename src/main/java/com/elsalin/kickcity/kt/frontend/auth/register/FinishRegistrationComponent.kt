/*
 * Dagger subcomponent that uses FinishRegistrationModule to inject FinishRegistrationFragment's
 * presenters.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import dagger.Subcomponent

@Subcomponent(modules = [FinishRegistrationModule::class])
interface FinishRegistrationComponent {
    fun inject(fragment: FinishRegistrationFragment)
}
