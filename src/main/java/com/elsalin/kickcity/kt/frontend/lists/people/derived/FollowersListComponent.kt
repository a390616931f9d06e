/*
 * Dagger subcomponent that installs FollowersListModule and exposes the followers-list presenter
 * through PresenterProviderComponent.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.kt.frontend.utils.delegates.PresenterProviderComponent

import dagger.Subcomponent

@Subcomponent(modules = [FollowersListModule::class])
interface FollowersListComponent : PresenterProviderComponent
