/*
 * Dagger subcomponent that injects LoginFragment using LoginFragmentModule's bindings.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import dagger.Subcomponent

@Subcomponent(modules = [LoginFragmentModule::class])
interface LoginFragmentComponent {

    fun inject(fragment: LoginFragment)
}
