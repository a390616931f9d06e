/*
 * Dagger subcomponent, created by the fragment's plus call, that injects
 * SocialRegistrationFragment's fields.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(SocialRegistrationFragmentModule::class))
interface SocialRegistrationFragmentComponent {

    fun inject(fragment: SocialRegistrationFragment)
}
