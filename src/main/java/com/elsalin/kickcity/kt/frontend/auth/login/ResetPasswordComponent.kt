/*
 * Dagger subcomponent that injects ResetPasswordFragment using ResetPasswordModule's bindings.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import dagger.Subcomponent

@Subcomponent(modules = [ResetPasswordModule::class])
interface ResetPasswordComponent {
    fun inject(fragment: ResetPasswordFragment)
}
