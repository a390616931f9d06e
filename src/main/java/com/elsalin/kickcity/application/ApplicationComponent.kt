/*
 * Defines the application-wide Dagger object graph. It combines the five listed modules, exposes a
 * few shared objects to code that reads them directly, and sets the injected fields of three
 * framework-created classes. Its plus methods create child graphs for individual screens.
 * KickcityApplication builds one instance in onCreate and stores it, and callers reach it through
 * that class's helpers. Each child graph returned by a plus call sees both its own module's
 * bindings and every binding of this graph, so anything this graph holds as a singleton is shared
 * by all of them.
 */
package com.elsalin.kickcity.application

import com.elsalin.kickcity.application.modules.ApiClientModule
import com.elsalin.kickcity.application.modules.ApplicationModule
import com.elsalin.kickcity.application.modules.OkHttpModule
import com.elsalin.kickcity.application.modules.PersistenceModule
import com.elsalin.kickcity.base.models.GoogleApiModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.api.ApiDelegateImpl
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModule
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragmentComponent
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragmentModule
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragmentComponent
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragmentModule
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordComponent
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordModule
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationComponent
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationModule
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragmentComponent
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragmentModule
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentComponent
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentModule
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentComponent
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentModule
import com.elsalin.kickcity.kt.frontend.event.EventFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventComponent
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.AllEventsPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.FriendsEventsPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NearEventsPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NowEventsPresenter
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListComponent
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListModule
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListComponent
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListModule
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsComponent
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsModule
import com.elsalin.kickcity.kt.frontend.main.MainActivityComponent
import com.elsalin.kickcity.kt.frontend.main.MainActivityModule
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarComponent
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarModule
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragmentComponent
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragmentModule
import com.elsalin.kickcity.kt.frontend.notifications.NewNotificationComponent
import com.elsalin.kickcity.kt.frontend.notifications.NotificationsModule
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import com.elsalin.kickcity.services.KickcityFirebaseHelperService
import com.elsalin.kickcity.ui.find.FindEventsFragment
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment
import com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment
import com.elsalin.kickcity.ui.profile.base.ProfileFragment
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity
import com.elsalin.kickcity.ui.settings.NotificationsSettingsFragment
import com.elsalin.kickcity.ui.sidebar.SideBarFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(OkHttpModule::class,
        ApplicationModule::class, ApiClientModule::class,
        PersistenceModule::class,
        CloudPaymentsModule::class))
interface ApplicationComponent {
    /**
     * Provision methods return the object the graph builds for each type, so code that is not
     * injected can pull shared services straight from the component. Whether repeated calls return
     * the same instance depends on the scope of that binding in the modules.
     */
    fun apiDelegate(): ApiDelegateImpl
    fun userModel(): UserModel
    fun googleApiModel(): GoogleApiModel
    fun authModel(): AuthModel
    fun getTracker(): KCTracker
    fun presenterConfig(): BasePresenterConfig

    fun inject(notificationsSettingsFragment: NotificationsSettingsFragment)
    fun inject(sideBarFragment: SideBarFragment)
    fun inject(kickcityFirebaseHelperService: KickcityFirebaseHelperService)

    /**
     * Subcomponent factory methods: each takes a screen's module instance and returns a child
     * graph combining that module's bindings with everything here. Every call returns a new child,
     * so calling again gives fresh instances for the child's own scope. All are named plus and
     * differ only by parameter type, so the module class passed in selects the child; two
     * overloads with the same module type would conflict.
     */
    fun plus(
            billingModule: BillingModule
    ): BillingComponent

    fun plus(
            selectCategoriesFragmentModule: SelectCategoriesFragmentModule
    ): SelectCategoriesFragmentComponent

    fun plus(
            fullscreenEventModule: FullscreenEventModule
    ): FullscreenEventComponent

    fun plus(
            fragmentModule: LoginFragmentModule
    ): LoginFragmentComponent

    fun plus(
            fragmentModule: InitialLoginFragmentModule
    ): InitialLoginFragmentComponent

    fun plus(
            fragmentModule: RegistrationFragmentModule
    ): RegistrationFragmentComponent

    fun plus(
            fragmentModule: SocialRegistrationFragmentModule
    ): SocialRegistrationFragmentComponent

    fun plus(
            resetPasswordModule: ResetPasswordModule
    ): ResetPasswordComponent

    fun plus(
            finishRegistrationModule: FinishRegistrationModule
    ): FinishRegistrationComponent

    fun plus(
            fragmentModule: FollowedListModule
    ): FollowedListComponent

    fun plus(
            fragmentModule: FollowersListModule
    ): FollowersListComponent

    fun plus(
            fragmentModule: SearchResultsModule
    ): SearchResultsComponent

    fun plus(
            mainActivityModule: MainActivityModule
    ): MainActivityComponent

    fun plus(
            bottomBarModule: BottomBarModule
    ): BottomBarComponent

    fun plus(
            ticketListFragmentModule: TicketListFragmentModule
    ): TicketListFragmentComponent

    fun plus(module: NotificationsModule): NewNotificationComponent

    /**
     * The four event-feed presenters are provided by this graph itself rather than by a screen
     * subcomponent. Their dependencies must therefore be satisfiable from application-level
     * bindings alone.
     */
    fun nearEventsPresenter(): NearEventsPresenter
    fun nowEventsPresenter(): NowEventsPresenter
    fun friendsEventsPresenter(): FriendsEventsPresenter
    fun allEventsPresenter(): AllEventsPresenter

    /**
     * From here on, the modules and components are nested types of the screen classes they serve.
     * The plus pattern is unchanged.
     */
    fun plus(findEventsModule: FindEventsFragment.FindEventsModule): FindEventsFragment.FindEventsComponent

    fun plus(module: EventFragment.NewEventFragmentModule): EventFragment.NewEventFragmentComponent

    fun plus(module: GeneralInfoEventFragment.GeneralInfoFragmentModule): GeneralInfoEventFragment.GeneralInfoFragmentComponent

    fun plus(followPeopleFragmentModule: FollowPeopleFragment.FollowPeopleFragmentModule): FollowPeopleFragment.FollowPeopleFragmentComponent
    fun plus(peopleGoingToMeFragmentModule: PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule): PeopleGoingToMeFragment.PeopleGoingToMeFragmentComponent
    /**
     * The parameter name has no effect; the InviteFriendsModule type alone decides which overload
     * is chosen.
     */
    fun plus(socialFriendsFragmentModule: InviteFriendsFragment.InviteFriendsModule): InviteFriendsFragment.InviteFriendsComponent
    fun plus(socialFriendsFragmentModule: SocialFriendsFragment.SocialFriendsFragmentModule): SocialFriendsFragment.SocialFriendsFragmentComponent
    fun plus(profileFragmentComponent: ProfileFragment.ProfileFragmentModule): ProfileFragment.ProfileFragmentComponent
    fun plus(editProfileActivityModule: EditProfileActivity.EditProfileModule): EditProfileActivity.EditProfileComponent
}
