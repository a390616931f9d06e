/*
 * Dagger subcomponent that uses SelectCategoriesFragmentModule to fill the presenter field of
 * SelectCategoriesFragment.
 */
package com.elsalin.kickcity.kt.frontend.categories

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(SelectCategoriesFragmentModule::class))
interface SelectCategoriesFragmentComponent {
    fun inject(fragment: SelectCategoriesFragment)
}
