/*
 * A Dagger subcomponent that injects InitialLoginFragment with InitialLoginFragmentModule's
 * bindings.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(InitialLoginFragmentModule::class))
interface InitialLoginFragmentComponent {
    fun inject(target: InitialLoginFragment)
}
