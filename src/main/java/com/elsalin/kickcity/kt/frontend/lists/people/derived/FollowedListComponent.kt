/*
 * Dagger subcomponent that installs FollowedListModule and exposes the followed-list presenter
 * through PresenterProviderComponent.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.kt.frontend.utils.delegates.PresenterProviderComponent

import dagger.Subcomponent

@Subcomponent(modules = [FollowedListModule::class])
interface FollowedListComponent : PresenterProviderComponent
