/*
 * Wires the app's object graph with Dagger: a builder collects the modules, the component turns
 * them into Provider fields once at construction, and its accessor, inject and plus methods hand
 * out objects built from those providers. Providers wrapped in DoubleCheck cache their first
 * result, so the application, HTTP client, both API clients, user model, social models, feed and
 * notification models, tracker and similar objects exist once per component. Bare factory
 * providers build a new object on every get(). Each plus method returns an inner subcomponent that
 * reads the parent's provider fields directly and adds screen-level presenter providers, which are
 * field-injected into fragments, activities, a layout or a service. Construction order matters
 * because every factory captures the provider references it is handed at creation time.
 */
package com.elsalin.kickcity.application;

import android.os.Handler;

import com.elsalin.kickcity.application.modules.ApiClientModule;
import com.elsalin.kickcity.application.modules.ApiClientModule_ProvideApiDbClientFactory;
import com.elsalin.kickcity.application.modules.ApiClientModule_ProvideGsonApiNewDbClientFactory;
import com.elsalin.kickcity.application.modules.ApplicationModule;
import com.elsalin.kickcity.application.modules.ApplicationModule_ProvdeBasePresenterConfigFactory;
import com.elsalin.kickcity.application.modules.ApplicationModule_ProvideKickcityApplicationFactory;
import com.elsalin.kickcity.application.modules.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.elsalin.kickcity.application.modules.ApplicationModule_ProvideNotificationsSettingsFactory;
import com.elsalin.kickcity.application.modules.ApplicationModule_ProvideTrackerFactory;
import com.elsalin.kickcity.application.modules.OkHttpModule;
import com.elsalin.kickcity.application.modules.OkHttpModule_ProvideCachingOkHttpClientFactory;
import com.elsalin.kickcity.application.modules.PersistenceModule;
import com.elsalin.kickcity.application.modules.PersistenceModule_ProvideTicketsDatabaseFactory;
import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;
import com.elsalin.kickcity.base.models.FileUploadModel;
import com.elsalin.kickcity.base.models.FileUploadModel_Factory;
import com.elsalin.kickcity.base.models.GoogleApiModel;
import com.elsalin.kickcity.base.models.LocationModel;
import com.elsalin.kickcity.base.models.LocationModel_Factory;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.UserModel_Factory;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.base.models.events.EventsModel_Factory;
import com.elsalin.kickcity.base.models.events.TicketsModel;
import com.elsalin.kickcity.base.models.events.TicketsModel_Factory;
import com.elsalin.kickcity.kt.backend.api.ApiDelegateImpl;
import com.elsalin.kickcity.kt.backend.api.ApiDelegateImpl_Factory;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.backend.entities.PaperModel;
import com.elsalin.kickcity.kt.backend.entities.PaperModel_Factory;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.AuthModel_Factory;
import com.elsalin.kickcity.kt.backend.models.NotificationModel;
import com.elsalin.kickcity.kt.backend.models.NotificationModel_Factory;
import com.elsalin.kickcity.kt.backend.models.RostikModel;
import com.elsalin.kickcity.kt.backend.models.RostikModel_Factory;
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel_Factory;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel_Factory;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel_Factory;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel_Factory;
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsApiClient;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel_Factory;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModule;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModule_ProvideCloudPaymentsClientFactory;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragment;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragmentComponent;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragmentModule;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragmentModule_ProvideInitialLoginPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginPresenter;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragment;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragmentComponent;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragmentModule;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragmentModule_ProvideLoginPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.login.LoginPresenter;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordComponent;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordFragment;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordModule;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordModule_ProvideResetPasswordPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordPresenter;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationComponent;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationModule;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationModule_ProvidePresenterFactory;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationModule_ProvideSocialPresenterFactory;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationPresenter;
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationSocialConnectingPresenter;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragmentComponent;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragmentModule;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragmentModule_ProvideRegistrationPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationPresenter;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentComponent;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentModule;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragmentModule_ProvideSocialRegistrationPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationPresenter;
import com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragment;
import com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.billing.BrainTreePresenter;
import com.elsalin.kickcity.kt.frontend.billing.D3SFragment;
import com.elsalin.kickcity.kt.frontend.billing.D3SFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.billing.D3SPresenter;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideBTPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideBillingConfirmationPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideBillingInfoFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideCreditCardPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideD3SPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideQuestionsPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.base.BillingModule_ProvideTicketsListPresenterFactory;
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment;
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardPresenter;
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment;
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationPresenter;
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment;
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsPresenter;
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketListPresenter;
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment;
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragment;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentComponent;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentModule;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesPresenter;
import com.elsalin.kickcity.kt.frontend.event.EventFragment;
import com.elsalin.kickcity.kt.frontend.event.EventFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.event.EventFragment_NewEventFragmentModule_ProvideNewEventPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.event.EventPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoSharingPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment_GeneralInfoFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.GeneralInfoEventFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivityPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanelPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanel_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventComponent;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvideCommentsPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvideEventInfoActivityPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvideEventInfoSharingPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvideFullscreenBottomPanelPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvidePhotosPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule_ProvideSinglePhotoPresenter$app_prodReleaseFactory;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosPresenter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoLayout;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoLayout_MembersInjector;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.AllEventsPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.AllEventsPresenter_Factory;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.FriendsEventsPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.FriendsEventsPresenter_Factory;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NearEventsPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NearEventsPresenter_Factory;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NowEventsPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NowEventsPresenter_Factory;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel_Factory;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListComponent;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListModule;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListModule_ProvidePresenterFactory;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListPresenter;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListComponent;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListModule;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListModule_ProvidePresenterFactory;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListPresenter;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsComponent;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsListPresenter;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsModule;
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsModule_ProvidePresenterFactory;
import com.elsalin.kickcity.kt.frontend.main.MainActivity;
import com.elsalin.kickcity.kt.frontend.main.MainActivityComponent;
import com.elsalin.kickcity.kt.frontend.main.MainActivityModule;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarComponent;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarModule;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarModule_ProvidePresenterFactory;
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarPresenter;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragment;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragmentComponent;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragmentModule;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragmentModule_ProvideTicketListPresenterFactory;
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.notifications.NewNotificationComponent;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationActivitiesFragment;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationActivitiesFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationActivityPresenter;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationCommonPresenter;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationRequestPresenter;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationRequestsFragment;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationRequestsFragment_MembersInjector;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationsModule;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationsModule_ProvideCommonPresenterFactory;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationsModule_ProvideNotificationActivityPresenterFactory;
import com.elsalin.kickcity.kt.frontend.notifications.NotificationsModule_ProvideNotificationRequestsPresenterFactory;
import com.elsalin.kickcity.kt.frontend.notifications.SingletonNotificationModel;
import com.elsalin.kickcity.kt.frontend.notifications.SingletonNotificationModel_Factory;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;
import com.elsalin.kickcity.services.KickcityFirebaseHelperService;
import com.elsalin.kickcity.services.KickcityFirebaseHelperService_MembersInjector;
import com.elsalin.kickcity.settings.NotificationsSettings;
import com.elsalin.kickcity.ui.find.FindEventsFragment;
import com.elsalin.kickcity.ui.find.FindEventsFragment_FindEventsModule_ProvideFindEventsPresenterFactory;
import com.elsalin.kickcity.ui.find.FindEventsFragment_MembersInjector;
import com.elsalin.kickcity.ui.find.FindEventsPresenter;
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment;
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory;
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment_MembersInjector;
import com.elsalin.kickcity.ui.people.follow.FollowPeoplePresenter;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment_MembersInjector;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment_PeopleGoingToMeFragmentModule_ProvidePeopleGoingToMePresenterFactory;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMePresenter;
import com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment;
import com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment_InviteFriendsModule_ProvideInviteFriendsPresenterFactory;
import com.elsalin.kickcity.ui.people.invite.InviteFriendsFragment_MembersInjector;
import com.elsalin.kickcity.ui.people.invite.InviteFriendsPresenter;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment_MembersInjector;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsFragment_SocialFriendsFragmentModule_ProvideEventInfoSharingPresenterFactory;
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsPresenter;
import com.elsalin.kickcity.ui.profile.any.AnyProfileFragment;
import com.elsalin.kickcity.ui.profile.any.AnyProfileFragment_MembersInjector;
import com.elsalin.kickcity.ui.profile.any.AnyProfilePresenter;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment_MembersInjector;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment_ProfileFragmentModule_ProvideAnyFragmentPresenterFactory;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment_ProfileFragmentModule_ProvideFragmentPresenterFactory;
import com.elsalin.kickcity.ui.profile.base.ProfilePresenter;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity_EditProfileModule_ProvideEditProfilePresenterFactory;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity_EditProfileModule_ProvideEditProfileSocialPresenterFactory;
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity_MembersInjector;
import com.elsalin.kickcity.ui.profile.edit.EditProfileFragment;
import com.elsalin.kickcity.ui.profile.edit.EditProfileFragment_MembersInjector;
import com.elsalin.kickcity.ui.profile.edit.EditProfilePresenter;
import com.elsalin.kickcity.ui.profile.edit.EditProfileSocialPresenter;
import com.elsalin.kickcity.ui.settings.NotificationsSettingsFragment;
import com.elsalin.kickcity.ui.settings.NotificationsSettingsFragment_MembersInjector;
import com.elsalin.kickcity.ui.settings.NotificationsSettingsPresenter;
import com.elsalin.kickcity.ui.settings.NotificationsSettingsPresenter_Factory;
import com.elsalin.kickcity.ui.sidebar.SideBarFragment;
import com.elsalin.kickcity.ui.sidebar.SideBarFragment_MembersInjector;
import com.elsalin.kickcity.ui.sidebar.SidebarPresenter;
import com.elsalin.kickcity.ui.sidebar.SidebarPresenter_Factory;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider or MembersInjector field for each binding the top-level methods and
 * subcomponents need. All of them are assigned in initialize, so none may be read before the
 * constructor returns. Fields whose providers are wrapped by DoubleCheck act as the per-component
 * singletons. The inner subcomponent classes reach these fields through their implicit outer
 * reference instead of copying them, so a singleton built for one subcomponent is the same object
 * every other subcomponent receives.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root dependency: most factories in this class, at the top level and in every subcomponent,
   * take this provider. It is therefore created first, and DoubleCheck makes it a single
   * application instance per component.
   */
  private Provider<KickcityApplication> provideKickcityApplicationProvider;
  /**
   * Cached token store shared by the API delegate, the file upload model, the auth model and the
   * notification model, so all of them work against one instance.
   */
  private Provider<TokenStorageModel> tokenStorageModelProvider;
  private Provider<OkHttpClient> provideCachingOkHttpClientProvider;
  private Provider<BasePresenterConfig> provdeBasePresenterConfigProvider;
  /**
   * Cached API client built from the caching OkHttp client and the presenter config. The followers
   * and followed list presenters in their subcomponents also take it directly, so they use the
   * same instance as the auth and notification models.
   */
  private Provider<ApiNewDbClient> provideGsonApiNewDbClientProvider;
  /**
   * Unscoped: each get() on this provider would build a new ApiDelegateImpl over the cached token
   * store and cached API client.
   */
  private Provider<ApiDelegateImpl> apiDelegateImplProvider;
  private Provider<StorIOSQLite> provideTicketsDatabaseProvider;
  private Provider<ApiDbClient> provideApiDbClientProvider;
  /**
   * Unscoped events model. Every consumer gets its own EventsModel built on the cached application
   * and ApiDbClient, and that includes each new TicketsModel.
   */
  private Provider<EventsModel> eventsModelProvider;
  /**
   * Unscoped tickets model combining the cached tickets database with a fresh EventsModel for each
   * instance.
   */
  private Provider<TicketsModel> ticketsModelProvider;
  private Provider<VkModel> vkModelProvider;
  private Provider<FacebookModel> facebookModelProvider;
  private Provider<FileUploadModel> fileUploadModelProvider;
  private Provider<UserModel> userModelProvider;
  /**
   * Cached with no inputs. The auth model and both notification presenters built in
   * NewNotificationComponentImpl all receive this same instance.
   */
  private Provider<SingletonNotificationModel> singletonNotificationModelProvider;
  /**
   * Cached with no inputs. The four feed presenters, the auth model and the event info activity
   * presenter all receive this one instance.
   */
  private Provider<SingletonFeedModel> singletonFeedModelProvider;
  /**
   * Unscoped: every get() builds a new AuthModel, and the login, registration, social
   * registration, reset password and initial login subcomponents each call it. Each new AuthModel
   * pulls a new TicketsModel, and through it a new EventsModel, while reusing the cached
   * singletons.
   */
  private Provider<AuthModel> authModelProvider;
  private Provider<KCTracker> provideTrackerProvider;
  private Provider<Handler> provideMainThreadHandlerProvider;
  private Provider<AllEventsPresenter> allEventsPresenterProvider;
  private Provider<FriendsEventsPresenter> friendsEventsPresenterProvider;
  private Provider<LocationModel> locationModelProvider;
  private Provider<NearEventsPresenter> nearEventsPresenterProvider;
  private Provider<NowEventsPresenter> nowEventsPresenterProvider;
  private Provider<SidebarPresenter> sidebarPresenterProvider;
  /**
   * The injector is built once and reused. Because the presenter provider behind it is unscoped,
   * each inject call still pulls a new SidebarPresenter.
   */
  private MembersInjector<SideBarFragment> sideBarFragmentMembersInjector;
  private Provider<NotificationsSettings> provideNotificationsSettingsProvider;
  private Provider<NotificationsSettingsPresenter> notificationsSettingsPresenterProvider;
  private MembersInjector<NotificationsSettingsFragment> notificationsSettingsFragmentMembersInjector;
  private Provider<NotificationModel> notificationModelProvider;
  private MembersInjector<KickcityFirebaseHelperService> kickcityFirebaseHelperServiceMembersInjector;
  /**
   * Cached payments client built from the presenter config. BillingComponentImpl wraps it in a new
   * CloudPaymentsModel for each presenter that asks for one.
   */
  private Provider<CloudPaymentsApiClient> provideCloudPaymentsClientProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked or defaulted every
   * module before initialize reads them. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh builder with no modules set. build() then requires the application and
   * persistence modules and defaults the other three.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory's create call receives the current value
   * of the provider fields it needs, so a field read before its own assignment would be handed
   * over as null and would only fail on the first get(). For example, tokenStorageModelProvider
   * must follow provideKickcityApplicationProvider, and authModelProvider must come after all nine
   * providers it takes. DoubleCheck builds its instance only on the first get(), so this method
   * builds no model objects itself.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first get() result using double-checked locking. Later calls,
    // including concurrent ones, return that same application object.
    this.provideKickcityApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideKickcityApplicationFactory.create(builder.applicationModule));

    this.tokenStorageModelProvider = DoubleCheck.provider(TokenStorageModel_Factory.create(provideKickcityApplicationProvider));

    // The HTTP client needs the application, so it is built after the application provider. Both
    // API clients below are built on this one cached client.
    this.provideCachingOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_ProvideCachingOkHttpClientFactory.create(builder.okHttpModule, provideKickcityApplicationProvider));

    this.provdeBasePresenterConfigProvider = DoubleCheck.provider(ApplicationModule_ProvdeBasePresenterConfigFactory.create(builder.applicationModule));

    // Depends on both the cached HTTP client and the cached presenter config, which is why those
    // two are assigned just above.
    this.provideGsonApiNewDbClientProvider = DoubleCheck.provider(ApiClientModule_ProvideGsonApiNewDbClientFactory.create(builder.apiClientModule, provideCachingOkHttpClientProvider, provdeBasePresenterConfigProvider));

    // Not wrapped, so this provider yields a new delegate per get(). The apiDelegate() accessor
    // constructs its delegate directly from the same two cached providers.
    this.apiDelegateImplProvider = ApiDelegateImpl_Factory.create(tokenStorageModelProvider, provideGsonApiNewDbClientProvider);

    // The tickets database comes only from the persistence module the caller supplied to the
    // builder. DoubleCheck makes it one StorIOSQLite per component.
    this.provideTicketsDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvideTicketsDatabaseFactory.create(builder.persistenceModule));

    // Second API client built over the same cached HTTP client as the one above. The events and
    // file upload models take this client rather than the other one.
    this.provideApiDbClientProvider = DoubleCheck.provider(ApiClientModule_ProvideApiDbClientFactory.create(builder.apiClientModule, provideCachingOkHttpClientProvider));

    this.eventsModelProvider = EventsModel_Factory.create(provideKickcityApplicationProvider, provideApiDbClientProvider);

    // Because eventsModelProvider is unscoped, each TicketsModel created here gets its own
    // EventsModel. Two gets yield two tickets models and two events models, but only one tickets
    // database.
    this.ticketsModelProvider = TicketsModel_Factory.create(provideKickcityApplicationProvider, provideTicketsDatabaseProvider, eventsModelProvider);

    // Cached VK model built from the application. The login, registration, profile editing, social
    // friends, finish registration and event sharing presenters all share it.
    this.vkModelProvider = DoubleCheck.provider(VkModel_Factory.create(provideKickcityApplicationProvider));

    // Has no dependencies but is still cached, so every consumer of the Facebook model sees a
    // single instance.
    this.facebookModelProvider = DoubleCheck.provider(FacebookModel_Factory.create());

    // Unscoped upload model over the token store and the ApiDbClient. Each consumer gets a fresh
    // instance.
    this.fileUploadModelProvider = FileUploadModel_Factory.create(tokenStorageModelProvider, provideApiDbClientProvider);

    // The user model is cached but its upload-model provider is not. The cached user model
    // therefore receives the FileUploadModel created at its own first get(), while the event and
    // photos presenters get other, fresh upload models.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideKickcityApplicationProvider, fileUploadModelProvider));

    this.singletonNotificationModelProvider = DoubleCheck.provider(SingletonNotificationModel_Factory.create());

    this.singletonFeedModelProvider = DoubleCheck.provider(SingletonFeedModel_Factory.create());

    // Unscoped, so each get() runs the AuthModel constructor again. It receives the cached token
    // store, API client, config, social models, user model and singleton notification and feed
    // models, plus a new TicketsModel from its unscoped provider.
    this.authModelProvider = AuthModel_Factory.create(tokenStorageModelProvider, provideGsonApiNewDbClientProvider, provdeBasePresenterConfigProvider, ticketsModelProvider, vkModelProvider, facebookModelProvider, userModelProvider, singletonNotificationModelProvider, singletonFeedModelProvider);

    // Cached tracker from the application module. getTracker() and the event info activity
    // injector return this same object.
    this.provideTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackerFactory.create(builder.applicationModule));

    // One main-thread Handler per component. FindEventsComponentImpl injects this instance into
    // every FindEventsFragment.
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(builder.applicationModule));

    // The noOp members injector means the factory applies no field injection after constructing
    // the presenter, so all of its inputs arrive through the constructor. Being unscoped,
    // allEventsPresenter() returns a new presenter on each call, and every one of them shares the
    // cached feed model.
    this.allEventsPresenterProvider = AllEventsPresenter_Factory.create(MembersInjectors.<AllEventsPresenter>noOp(), provideKickcityApplicationProvider, singletonFeedModelProvider);

    this.friendsEventsPresenterProvider = FriendsEventsPresenter_Factory.create(MembersInjectors.<FriendsEventsPresenter>noOp(), provideKickcityApplicationProvider, singletonFeedModelProvider);

    // Unscoped location model. The near events presenter, the event presenter and the finish
    // registration presenter each get their own instance.
    this.locationModelProvider = LocationModel_Factory.create(provideKickcityApplicationProvider);

    // Same pattern as the other feed presenters with a location model added, so each
    // NearEventsPresenter gets a new LocationModel next to the shared feed model.
    this.nearEventsPresenterProvider = NearEventsPresenter_Factory.create(MembersInjectors.<NearEventsPresenter>noOp(), provideKickcityApplicationProvider, locationModelProvider, singletonFeedModelProvider);

    this.nowEventsPresenterProvider = NowEventsPresenter_Factory.create(MembersInjectors.<NowEventsPresenter>noOp(), provideKickcityApplicationProvider, singletonFeedModelProvider);

    // Unscoped sidebar presenter built on the cached application and user model. It is only
    // reached through the fragment injector below.
    this.sidebarPresenterProvider = SidebarPresenter_Factory.create(MembersInjectors.<SidebarPresenter>noOp(), provideKickcityApplicationProvider, userModelProvider);

    // Must follow sidebarPresenterProvider because the injector captures that provider.
    // inject(SideBarFragment) then uses it to set a newly built presenter on every call.
    this.sideBarFragmentMembersInjector = SideBarFragment_MembersInjector.create(sidebarPresenterProvider);

    // The settings object is cached while the settings presenter built from it is not. Two
    // settings fragments injected in turn receive two presenters that share one
    // NotificationsSettings and one UserModel.
    this.provideNotificationsSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsSettingsFactory.create(builder.applicationModule));

    this.notificationsSettingsPresenterProvider = NotificationsSettingsPresenter_Factory.create(MembersInjectors.<NotificationsSettingsPresenter>noOp(), provideKickcityApplicationProvider, provideNotificationsSettingsProvider, userModelProvider);

    this.notificationsSettingsFragmentMembersInjector = NotificationsSettingsFragment_MembersInjector.create(notificationsSettingsPresenterProvider);

    // Cached notification model built from the token store and the API client. It and the cached
    // settings object are what the Firebase helper service receives through the injector below.
    this.notificationModelProvider = DoubleCheck.provider(NotificationModel_Factory.create(tokenStorageModelProvider, provideGsonApiNewDbClientProvider));

    this.kickcityFirebaseHelperServiceMembersInjector = KickcityFirebaseHelperService_MembersInjector.create(notificationModelProvider, provideNotificationsSettingsProvider);

    // The payments client needs only the presenter config and the cloud payments module, which
    // build() creates when none is set. BillingComponentImpl reads this provider from the outer
    // instance.
    this.provideCloudPaymentsClientProvider = DoubleCheck.provider(CloudPaymentsModule_ProvideCloudPaymentsClientFactory.create(builder.cloudPaymentsModule, provdeBasePresenterConfigProvider));
  }

  @Override
  public GoogleApiModel googleApiModel() {
    // Builds a new GoogleApiModel with its no-argument constructor on each call. Nothing in this
    // component caches it.
    return new GoogleApiModel();
  }

  @Override
  public ApiDelegateImpl apiDelegate() {
    // Constructs a new delegate on each call. Both arguments come from cached providers, so two
    // calls give two delegates sharing one token store and one API client.
    return new ApiDelegateImpl(tokenStorageModelProvider.get(), provideGsonApiNewDbClientProvider.get());
  }

  @Override
  public AuthModel authModel() {
    // Builds the whole chain by hand: a new AuthModel around a new TicketsModel around a new
    // EventsModel, with every other argument taken from a cached provider. Calling this twice
    // yields two AuthModels, two TicketsModels and two EventsModels, but one UserModel, one
    // tickets database and one ApiDbClient.
    return new AuthModel(tokenStorageModelProvider.get(), provideGsonApiNewDbClientProvider.get(), provdeBasePresenterConfigProvider.get(), new TicketsModel(provideKickcityApplicationProvider.get(), provideTicketsDatabaseProvider.get(), new EventsModel(provideKickcityApplicationProvider.get(), provideApiDbClientProvider.get())), vkModelProvider.get(), facebookModelProvider.get(), userModelProvider.get(), singletonNotificationModelProvider.get(), singletonFeedModelProvider.get());
  }

  @Override
  public UserModel userModel() {
    // Returns the cached user model, the same instance that the presenters in every subcomponent
    // receive.
    return userModelProvider.get();
  }

  @Override
  public KCTracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public BasePresenterConfig presenterConfig() {
    // Returns the cached presenter config. This is the same object both API-facing clients, the
    // payments client and several list presenters are built from.
    return provdeBasePresenterConfigProvider.get();
  }

  @Override
  public AllEventsPresenter allEventsPresenter() {
    // Each call builds a new AllEventsPresenter. Every one of them holds the same cached
    // application and feed model.
    return allEventsPresenterProvider.get();
  }

  @Override
  public FriendsEventsPresenter friendsEventsPresenter() {
    // Like the other feed accessors: a new presenter per call over the shared application and feed
    // model.
    return friendsEventsPresenterProvider.get();
  }

  @Override
  public NearEventsPresenter nearEventsPresenter() {
    // Each call builds a new presenter with a new LocationModel and the shared feed model.
    return nearEventsPresenterProvider.get();
  }

  @Override
  public NowEventsPresenter nowEventsPresenter() {
    // A new presenter per call, sharing the cached feed model with the other three feed
    // presenters.
    return nowEventsPresenterProvider.get();
  }

  @Override
  public void inject(SideBarFragment sideBarFragment) {
    // Sets the fragment's injected members through the injector prepared in initialize. Calling it
    // again on the same fragment assigns another newly built presenter.
    sideBarFragmentMembersInjector.injectMembers(sideBarFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    // Injects a newly built settings presenter that wraps the cached NotificationsSettings and
    // user model.
    notificationsSettingsFragmentMembersInjector.injectMembers(notificationsSettingsFragment);
  }

  @Override
  public void inject(KickcityFirebaseHelperService kickcityFirebaseHelperService) {
    // Field-injects the cached notification model and notifications settings into the service, so
    // the service shares them with the rest of the graph.
    kickcityFirebaseHelperServiceMembersInjector.injectMembers(kickcityFirebaseHelperService);
  }

  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    // Each plus call creates a new subcomponent. MainActivityComponentImpl performs no field
    // injection, so the module passed here only has to be non-null.
    return new MainActivityComponentImpl(mainActivityModule);
  }

  @Override
  public LoginFragmentComponent plus(LoginFragmentModule loginFragmentModule) {
    // Each call returns a new login subcomponent with its own presenter provider, so subcomponents
    // are never reused between calls. A null module makes the subcomponent constructor throw
    // NullPointerException through Preconditions.
    return new LoginFragmentComponentImpl(loginFragmentModule);
  }

  @Override
  public SocialRegistrationFragmentComponent plus(SocialRegistrationFragmentModule socialRegistrationFragmentModule) {
    return new SocialRegistrationFragmentComponentImpl(socialRegistrationFragmentModule);
  }

  @Override
  public RegistrationFragmentComponent plus(RegistrationFragmentModule registrationFragmentModule) {
    return new RegistrationFragmentComponentImpl(registrationFragmentModule);
  }

  @Override
  public FindEventsFragment.FindEventsComponent plus(FindEventsFragment.FindEventsModule findEventsModule) {
    return new FindEventsComponentImpl(findEventsModule);
  }

  @Override
  public EventFragment.NewEventFragmentComponent plus(EventFragment.NewEventFragmentModule newEventFragmentModule) {
    return new NewEventFragmentComponentImpl(newEventFragmentModule);
  }

  @Override
  public SelectCategoriesFragmentComponent plus(SelectCategoriesFragmentModule selectCategoriesFragmentModule) {
    return new SelectCategoriesFragmentComponentImpl(selectCategoriesFragmentModule);
  }

  @Override
  public GeneralInfoEventFragment.GeneralInfoFragmentComponent plus(GeneralInfoEventFragment.GeneralInfoFragmentModule generalInfoFragmentModule) {
    return new GeneralInfoFragmentComponentImpl(generalInfoFragmentModule);
  }

  @Override
  public ProfileFragment.ProfileFragmentComponent plus(ProfileFragment.ProfileFragmentModule profileFragmentModule) {
    return new ProfileFragmentComponentImpl(profileFragmentModule);
  }

  @Override
  public EditProfileActivity.EditProfileComponent plus(EditProfileActivity.EditProfileModule editProfileModule) {
    return new EditProfileComponentImpl(editProfileModule);
  }

  @Override
  public FollowPeopleFragment.FollowPeopleFragmentComponent plus(FollowPeopleFragment.FollowPeopleFragmentModule followPeopleFragmentModule) {
    return new FollowPeopleFragmentComponentImpl(followPeopleFragmentModule);
  }

  @Override
  public SocialFriendsFragment.SocialFriendsFragmentComponent plus(SocialFriendsFragment.SocialFriendsFragmentModule socialFriendsFragmentModule) {
    return new SocialFriendsFragmentComponentImpl(socialFriendsFragmentModule);
  }

  @Override
  public InviteFriendsFragment.InviteFriendsComponent plus(InviteFriendsFragment.InviteFriendsModule inviteFriendsModule) {
    return new InviteFriendsComponentImpl(inviteFriendsModule);
  }

  @Override
  public ResetPasswordComponent plus(ResetPasswordModule resetPasswordModule) {
    return new ResetPasswordComponentImpl(resetPasswordModule);
  }

  @Override
  public PeopleGoingToMeFragment.PeopleGoingToMeFragmentComponent plus(PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule peopleGoingToMeFragmentModule) {
    return new PeopleGoingToMeFragmentComponentImpl(peopleGoingToMeFragmentModule);
  }

  @Override
  public TicketListFragmentComponent plus(TicketListFragmentModule ticketListFragmentModule) {
    return new TicketListFragmentComponentImpl(ticketListFragmentModule);
  }

  @Override
  public BillingComponent plus(BillingModule billingModule) {
    // A new BillingComponentImpl per call means a new cached BillingInfo per call. Presenters from
    // one billing component share their BillingInfo, and presenters from two components do not.
    return new BillingComponentImpl(billingModule);
  }

  @Override
  public FinishRegistrationComponent plus(FinishRegistrationModule finishRegistrationModule) {
    return new FinishRegistrationComponentImpl(finishRegistrationModule);
  }

  @Override
  public InitialLoginFragmentComponent plus(InitialLoginFragmentModule initialLoginFragmentModule) {
    return new InitialLoginFragmentComponentImpl(initialLoginFragmentModule);
  }

  @Override
  public FollowersListComponent plus(FollowersListModule followersListModule) {
    // Followers list presenters are cached per subcomponent. Each call here starts with a new
    // presenter, while repeated presenter() calls on one result return the same one.
    return new FollowersListComponentImpl(followersListModule);
  }

  @Override
  public FollowedListComponent plus(FollowedListModule followedListModule) {
    return new FollowedListComponentImpl(followedListModule);
  }

  @Override
  public SearchResultsComponent plus(SearchResultsModule searchResultsModule) {
    return new SearchResultsComponentImpl(searchResultsModule);
  }

  @Override
  public FullscreenEventComponent plus(FullscreenEventModule fullscreenEventModule) {
    // Returns a fresh subcomponent for the full-screen event screen. Its presenters are unscoped
    // and only the outer singletons carry over between calls.
    return new FullscreenEventComponentImpl(fullscreenEventModule);
  }

  @Override
  public NewNotificationComponent plus(NotificationsModule notificationsModule) {
    return new NewNotificationComponentImpl(notificationsModule);
  }

  @Override
  public BottomBarComponent plus(BottomBarModule bottomBarModule) {
    return new BottomBarComponentImpl(bottomBarModule);
  }

  /**
   * Collects the five modules. Only the application and persistence modules have setters here and
   * must be supplied; build() default-constructs the HTTP, API client and payments modules.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private OkHttpModule okHttpModule;
    private ApiClientModule apiClientModule;
    private PersistenceModule persistenceModule;
    private CloudPaymentsModule cloudPaymentsModule;

    private Builder() {
    }

    /**
     * Checks in field order, so an unset application module is reported before an unset
     * persistence module. For example, supplying only persistenceModule makes build() throw
     * IllegalStateException with ApplicationModule's canonical name followed by must be set.
     * Defaults are stored back into the builder, so calling build() twice gives two independent
     * components with separate singletons over the same module objects.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (apiClientModule == null) {
        this.apiClientModule = new ApiClientModule();
      }
      if (persistenceModule == null) {
        throw new IllegalStateException(PersistenceModule.class.getCanonicalName() + " must be set");
      }
      if (cloudPaymentsModule == null) {
        this.cloudPaymentsModule = new CloudPaymentsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // the setter rather than later in build(). The setter returns this for chaining, and calling
      // it again replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      // Same null check as above. This module is the only source of the tickets database, which is
      // why build() has no default for it.
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }
  }

  /**
   * Main activity subcomponent. It keeps only the module it was given and builds no providers.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityModule mainActivityModule;

    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // The no-op injector leaves the activity untouched, so this inject call sets no fields on
      // MainActivity.
      MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
    }
  }

  /**
   * Like every subcomponent here, this inner class reads the outer component's provider fields
   * directly. Its presenter therefore gets the same cached application, VK and Facebook models as
   * everything else, while authModelProvider gives it a new AuthModel per presenter.
   */
  private final class LoginFragmentComponentImpl implements LoginFragmentComponent {
    private final LoginFragmentModule loginFragmentModule;

    private Provider<LoginPresenter> provideLoginPresenter$app_prodReleaseProvider;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private LoginFragmentComponentImpl(LoginFragmentModule loginFragmentModule) {
      this.loginFragmentModule = Preconditions.checkNotNull(loginFragmentModule);
      initialize(loginFragmentModule);
    }

    /**
     * The presenter provider must be created before the injector, which captures it. Each inject
     * call then asks the module-backed factory for a new LoginPresenter.
     */
    private void initialize(final LoginFragmentModule loginFragmentModule) {
      this.provideLoginPresenter$app_prodReleaseProvider = LoginFragmentModule_ProvideLoginPresenter$app_prodReleaseFactory.create(loginFragmentModule, provideKickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);

      this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(provideLoginPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      loginFragmentMembersInjector.injectMembers(loginFragment);
    }
  }

  /**
   * Adds a local unscoped RostikModel provider on top of the same inputs the login subcomponent
   * uses.
   */
  private final class SocialRegistrationFragmentComponentImpl implements SocialRegistrationFragmentComponent {
    private final SocialRegistrationFragmentModule socialRegistrationFragmentModule;

    private Provider<SocialRegistrationPresenter> provideSocialRegistrationPresenter$app_prodReleaseProvider;

    private MembersInjector<SocialRegistrationFragment> socialRegistrationFragmentMembersInjector;

    private Provider<RostikModel> rostikModelProvider;

    private SocialRegistrationFragmentComponentImpl(SocialRegistrationFragmentModule socialRegistrationFragmentModule) {
      this.socialRegistrationFragmentModule = Preconditions.checkNotNull(socialRegistrationFragmentModule);
      initialize(socialRegistrationFragmentModule);
    }

    private void initialize(final SocialRegistrationFragmentModule socialRegistrationFragmentModule) {
      // Assigned first because the presenter factory below captures it; reversing the two lines
      // would hand that factory null.
      this.rostikModelProvider = RostikModel_Factory.create(provideKickcityApplicationProvider, userModelProvider);

      this.provideSocialRegistrationPresenter$app_prodReleaseProvider = SocialRegistrationFragmentModule_ProvideSocialRegistrationPresenter$app_prodReleaseFactory.create(socialRegistrationFragmentModule, provideKickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider, rostikModelProvider);

      this.socialRegistrationFragmentMembersInjector = SocialRegistrationFragment_MembersInjector.create(provideSocialRegistrationPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(SocialRegistrationFragment socialRegistrationFragment) {
      socialRegistrationFragmentMembersInjector.injectMembers(socialRegistrationFragment);
    }
  }

  /**
   * Registration subcomponent with the same inputs as login: the application, a new AuthModel per
   * presenter, and the cached social models.
   */
  private final class RegistrationFragmentComponentImpl implements RegistrationFragmentComponent {
    private final RegistrationFragmentModule registrationFragmentModule;

    private Provider<RegistrationPresenter> provideRegistrationPresenter$app_prodReleaseProvider;

    private MembersInjector<RegistrationFragment> registrationFragmentMembersInjector;

    private RegistrationFragmentComponentImpl(RegistrationFragmentModule registrationFragmentModule) {
      this.registrationFragmentModule = Preconditions.checkNotNull(registrationFragmentModule);
      initialize(registrationFragmentModule);
    }

    private void initialize(final RegistrationFragmentModule registrationFragmentModule) {
      this.provideRegistrationPresenter$app_prodReleaseProvider = RegistrationFragmentModule_ProvideRegistrationPresenter$app_prodReleaseFactory.create(registrationFragmentModule, provideKickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);

      this.registrationFragmentMembersInjector = RegistrationFragment_MembersInjector.create(provideRegistrationPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(RegistrationFragment registrationFragment) {
      registrationFragmentMembersInjector.injectMembers(registrationFragment);
    }
  }

  /**
   * Its fragment injector takes two providers: a new presenter per inject call and the cached
   * main-thread Handler from the outer component.
   */
  private final class FindEventsComponentImpl implements FindEventsFragment.FindEventsComponent {
    private final FindEventsFragment.FindEventsModule findEventsModule;

    private Provider<FindEventsPresenter> provideFindEventsPresenterProvider;

    private MembersInjector<FindEventsFragment> findEventsFragmentMembersInjector;

    private FindEventsComponentImpl(FindEventsFragment.FindEventsModule findEventsModule) {
      this.findEventsModule = Preconditions.checkNotNull(findEventsModule);
      initialize(findEventsModule);
    }

    private void initialize(final FindEventsFragment.FindEventsModule findEventsModule) {
      this.provideFindEventsPresenterProvider = FindEventsFragment_FindEventsModule_ProvideFindEventsPresenterFactory.create(findEventsModule, provideKickcityApplicationProvider);

      this.findEventsFragmentMembersInjector = FindEventsFragment_MembersInjector.create(provideFindEventsPresenterProvider, provideMainThreadHandlerProvider);
    }

    @Override
    public void inject(FindEventsFragment findEventsFragment) {
      findEventsFragmentMembersInjector.injectMembers(findEventsFragment);
    }
  }

  private final class NewEventFragmentComponentImpl implements EventFragment.NewEventFragmentComponent {
    private final EventFragment.NewEventFragmentModule newEventFragmentModule;

    private Provider<EventPresenter> provideNewEventPresenter$app_prodReleaseProvider;

    private MembersInjector<EventFragment> eventFragmentMembersInjector;

    private NewEventFragmentComponentImpl(EventFragment.NewEventFragmentModule newEventFragmentModule) {
      this.newEventFragmentModule = Preconditions.checkNotNull(newEventFragmentModule);
      initialize(newEventFragmentModule);
    }

    private void initialize(final EventFragment.NewEventFragmentModule newEventFragmentModule) {
      // The event presenter receives the unscoped upload and location models and the cached user
      // model from the outer component. It also receives an RxPaparazzoModel provider created on
      // the spot, which takes no inputs.
      this.provideNewEventPresenter$app_prodReleaseProvider = EventFragment_NewEventFragmentModule_ProvideNewEventPresenter$app_prodReleaseFactory.create(newEventFragmentModule, provideKickcityApplicationProvider, fileUploadModelProvider, userModelProvider, locationModelProvider, RxPaparazzoModel_Factory.create());

      this.eventFragmentMembersInjector = EventFragment_MembersInjector.create(provideNewEventPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(EventFragment eventFragment) {
      eventFragmentMembersInjector.injectMembers(eventFragment);
    }
  }

  /**
   * Category selection subcomponent whose presenter depends only on the application, so each
   * inject call builds a new presenter from that one input.
   */
  private final class SelectCategoriesFragmentComponentImpl implements SelectCategoriesFragmentComponent {
    private final SelectCategoriesFragmentModule selectCategoriesFragmentModule;

    private Provider<SelectCategoriesPresenter> provideSelectCategoriesPresenter$app_prodReleaseProvider;

    private MembersInjector<SelectCategoriesFragment> selectCategoriesFragmentMembersInjector;

    private SelectCategoriesFragmentComponentImpl(SelectCategoriesFragmentModule selectCategoriesFragmentModule) {
      this.selectCategoriesFragmentModule = Preconditions.checkNotNull(selectCategoriesFragmentModule);
      initialize(selectCategoriesFragmentModule);
    }

    private void initialize(final SelectCategoriesFragmentModule selectCategoriesFragmentModule) {
      this.provideSelectCategoriesPresenter$app_prodReleaseProvider = SelectCategoriesFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory.create(selectCategoriesFragmentModule, provideKickcityApplicationProvider);

      this.selectCategoriesFragmentMembersInjector = SelectCategoriesFragment_MembersInjector.create(provideSelectCategoriesPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(SelectCategoriesFragment selectCategoriesFragment) {
      selectCategoriesFragmentMembersInjector.injectMembers(selectCategoriesFragment);
    }
  }

  private final class GeneralInfoFragmentComponentImpl implements GeneralInfoEventFragment.GeneralInfoFragmentComponent {
    private final GeneralInfoEventFragment.GeneralInfoFragmentModule generalInfoFragmentModule;

    /**
     * This provider yields EventInfoPresenter objects built from the application and the unscoped
     * tickets model. Each injected fragment therefore gets a fresh TicketsModel with its own
     * EventsModel.
     */
    private Provider<EventInfoPresenter> provideSelectCategoriesPresenter$app_prodReleaseProvider;

    private MembersInjector<GeneralInfoEventFragment> generalInfoEventFragmentMembersInjector;

    private GeneralInfoFragmentComponentImpl(GeneralInfoEventFragment.GeneralInfoFragmentModule generalInfoFragmentModule) {
      this.generalInfoFragmentModule = Preconditions.checkNotNull(generalInfoFragmentModule);
      initialize(generalInfoFragmentModule);
    }

    private void initialize(final GeneralInfoEventFragment.GeneralInfoFragmentModule generalInfoFragmentModule) {
      this.provideSelectCategoriesPresenter$app_prodReleaseProvider = GeneralInfoEventFragment_GeneralInfoFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory.create(generalInfoFragmentModule, provideKickcityApplicationProvider, ticketsModelProvider);

      this.generalInfoEventFragmentMembersInjector = GeneralInfoEventFragment_MembersInjector.create(provideSelectCategoriesPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(GeneralInfoEventFragment generalInfoEventFragment) {
      generalInfoEventFragmentMembersInjector.injectMembers(generalInfoEventFragment);
    }
  }

  /**
   * Two presenter providers feed both injectors. The profile fragment injector receives both, so
   * one inject call builds a ProfilePresenter and an AnyProfilePresenter.
   */
  private final class ProfileFragmentComponentImpl implements ProfileFragment.ProfileFragmentComponent {
    private final ProfileFragment.ProfileFragmentModule profileFragmentModule;

    private Provider<ProfilePresenter> provideFragmentPresenterProvider;

    private Provider<AnyProfilePresenter> provideAnyFragmentPresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private MembersInjector<AnyProfileFragment> anyProfileFragmentMembersInjector;

    private ProfileFragmentComponentImpl(ProfileFragment.ProfileFragmentModule profileFragmentModule) {
      this.profileFragmentModule = Preconditions.checkNotNull(profileFragmentModule);
      initialize(profileFragmentModule);
    }

    private void initialize(final ProfileFragment.ProfileFragmentModule profileFragmentModule) {
      // The profile presenter also takes the unscoped events model, so it gets a fresh
      // EventsModel. The other presenter below takes only the application and the user model.
      this.provideFragmentPresenterProvider = ProfileFragment_ProfileFragmentModule_ProvideFragmentPresenterFactory.create(profileFragmentModule, provideKickcityApplicationProvider, userModelProvider, eventsModelProvider);

      this.provideAnyFragmentPresenterProvider = ProfileFragment_ProfileFragmentModule_ProvideAnyFragmentPresenterFactory.create(profileFragmentModule, provideKickcityApplicationProvider, userModelProvider);

      this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(provideFragmentPresenterProvider, provideAnyFragmentPresenterProvider);

      this.anyProfileFragmentMembersInjector = AnyProfileFragment_MembersInjector.create(provideFragmentPresenterProvider, provideAnyFragmentPresenterProvider);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      profileFragmentMembersInjector.injectMembers(profileFragment);
    }
  }

  /**
   * Serves two targets: the activity gets the edit presenter and the fragment gets the social
   * presenter. The two providers are independent, so injecting both builds two separate presenters
   * that share only the outer singletons.
   */
  private final class EditProfileComponentImpl implements EditProfileActivity.EditProfileComponent {
    private final EditProfileActivity.EditProfileModule editProfileModule;

    private Provider<EditProfilePresenter> provideEditProfilePresenterProvider;

    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

    private Provider<EditProfileSocialPresenter> provideEditProfileSocialPresenterProvider;

    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

    private EditProfileComponentImpl(EditProfileActivity.EditProfileModule editProfileModule) {
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      initialize(editProfileModule);
    }

    private void initialize(final EditProfileActivity.EditProfileModule editProfileModule) {
      // RxPaparazzoModel_Factory.create() is called inline, so this provider receives its own
      // inputless provider rather than a shared field.
      this.provideEditProfilePresenterProvider = EditProfileActivity_EditProfileModule_ProvideEditProfilePresenterFactory.create(editProfileModule, provideKickcityApplicationProvider, userModelProvider, RxPaparazzoModel_Factory.create());

      this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(provideEditProfilePresenterProvider);

      this.provideEditProfileSocialPresenterProvider = EditProfileActivity_EditProfileModule_ProvideEditProfileSocialPresenterFactory.create(editProfileModule, provideKickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);

      this.editProfileFragmentMembersInjector = EditProfileFragment_MembersInjector.create(provideEditProfileSocialPresenterProvider);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      editProfileActivityMembersInjector.injectMembers(editProfileActivity);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
    }
  }

  /**
   * Follow-people subcomponent. Its presenter is built from the application and the cached user
   * model, and a new one is set on each inject call.
   */
  private final class FollowPeopleFragmentComponentImpl implements FollowPeopleFragment.FollowPeopleFragmentComponent {
    private final FollowPeopleFragment.FollowPeopleFragmentModule followPeopleFragmentModule;

    private Provider<FollowPeoplePresenter> providePeopleGoingPresenterProvider;

    private MembersInjector<FollowPeopleFragment> followPeopleFragmentMembersInjector;

    private FollowPeopleFragmentComponentImpl(FollowPeopleFragment.FollowPeopleFragmentModule followPeopleFragmentModule) {
      this.followPeopleFragmentModule = Preconditions.checkNotNull(followPeopleFragmentModule);
      initialize(followPeopleFragmentModule);
    }

    private void initialize(final FollowPeopleFragment.FollowPeopleFragmentModule followPeopleFragmentModule) {
      this.providePeopleGoingPresenterProvider = FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory.create(followPeopleFragmentModule, provideKickcityApplicationProvider, userModelProvider);

      this.followPeopleFragmentMembersInjector = FollowPeopleFragment_MembersInjector.create(providePeopleGoingPresenterProvider);
    }

    @Override
    public void inject(FollowPeopleFragment fragment) {
      followPeopleFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Injects two presenters into one fragment. One is a FollowPeoplePresenter from the
   * follow-people presenter factory fed with this component's module; the other is a
   * SocialFriendsPresenter built from the social models and the user model.
   */
  private final class SocialFriendsFragmentComponentImpl implements SocialFriendsFragment.SocialFriendsFragmentComponent {
    private final SocialFriendsFragment.SocialFriendsFragmentModule socialFriendsFragmentModule;

    private Provider<FollowPeoplePresenter> providePeopleGoingPresenterProvider;

    private Provider<SocialFriendsPresenter> provideEventInfoSharingPresenterProvider;

    private MembersInjector<SocialFriendsFragment> socialFriendsFragmentMembersInjector;

    private SocialFriendsFragmentComponentImpl(SocialFriendsFragment.SocialFriendsFragmentModule socialFriendsFragmentModule) {
      this.socialFriendsFragmentModule = Preconditions.checkNotNull(socialFriendsFragmentModule);
      initialize(socialFriendsFragmentModule);
    }

    private void initialize(final SocialFriendsFragment.SocialFriendsFragmentModule socialFriendsFragmentModule) {
      this.providePeopleGoingPresenterProvider = FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory.create(socialFriendsFragmentModule, provideKickcityApplicationProvider, userModelProvider);

      this.provideEventInfoSharingPresenterProvider = SocialFriendsFragment_SocialFriendsFragmentModule_ProvideEventInfoSharingPresenterFactory.create(socialFriendsFragmentModule, provideKickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);

      this.socialFriendsFragmentMembersInjector = SocialFriendsFragment_MembersInjector.create(providePeopleGoingPresenterProvider, provideEventInfoSharingPresenterProvider);
    }

    @Override
    public void inject(SocialFriendsFragment socialFriendsFragment) {
      socialFriendsFragmentMembersInjector.injectMembers(socialFriendsFragment);
    }
  }

  /**
   * The presenter takes the cached user model and config plus an unscoped events model, so each
   * injected fragment gets its own EventsModel.
   */
  private final class InviteFriendsComponentImpl implements InviteFriendsFragment.InviteFriendsComponent {
    private final InviteFriendsFragment.InviteFriendsModule inviteFriendsModule;

    private Provider<InviteFriendsPresenter> provideInviteFriendsPresenterProvider;

    private MembersInjector<InviteFriendsFragment> inviteFriendsFragmentMembersInjector;

    private InviteFriendsComponentImpl(InviteFriendsFragment.InviteFriendsModule inviteFriendsModule) {
      this.inviteFriendsModule = Preconditions.checkNotNull(inviteFriendsModule);
      initialize(inviteFriendsModule);
    }

    private void initialize(final InviteFriendsFragment.InviteFriendsModule inviteFriendsModule) {
      this.provideInviteFriendsPresenterProvider = InviteFriendsFragment_InviteFriendsModule_ProvideInviteFriendsPresenterFactory.create(inviteFriendsModule, provideKickcityApplicationProvider, userModelProvider, eventsModelProvider, provdeBasePresenterConfigProvider);

      this.inviteFriendsFragmentMembersInjector = InviteFriendsFragment_MembersInjector.create(provideInviteFriendsPresenterProvider);
    }

    @Override
    public void inject(InviteFriendsFragment inviteFriendsFragment) {
      inviteFriendsFragmentMembersInjector.injectMembers(inviteFriendsFragment);
    }
  }

  /**
   * Reset password subcomponent with the same inputs as login, so each presenter it injects brings
   * a new AuthModel.
   */
  private final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private Provider<ResetPasswordPresenter> provideResetPasswordPresenter$app_prodReleaseProvider;

    private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;

    private ResetPasswordComponentImpl(ResetPasswordModule resetPasswordModule) {
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      initialize(resetPasswordModule);
    }

    private void initialize(final ResetPasswordModule resetPasswordModule) {
      this.provideResetPasswordPresenter$app_prodReleaseProvider = ResetPasswordModule_ProvideResetPasswordPresenter$app_prodReleaseFactory.create(resetPasswordModule, provideKickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);

      this.resetPasswordFragmentMembersInjector = ResetPasswordFragment_MembersInjector.create(provideResetPasswordPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(ResetPasswordFragment resetPasswordFragment) {
      resetPasswordFragmentMembersInjector.injectMembers(resetPasswordFragment);
    }
  }

  /**
   * The presenter takes both the unscoped events model and the unscoped tickets model. Since the
   * tickets model pulls its own EventsModel, one presenter ends up reaching two separate
   * EventsModel instances.
   */
  private final class PeopleGoingToMeFragmentComponentImpl implements PeopleGoingToMeFragment.PeopleGoingToMeFragmentComponent {
    private final PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule peopleGoingToMeFragmentModule;

    private Provider<PeopleGoingToMePresenter> providePeopleGoingToMePresenterProvider;

    private MembersInjector<PeopleGoingToMeFragment> peopleGoingToMeFragmentMembersInjector;

    private PeopleGoingToMeFragmentComponentImpl(PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule peopleGoingToMeFragmentModule) {
      this.peopleGoingToMeFragmentModule = Preconditions.checkNotNull(peopleGoingToMeFragmentModule);
      initialize(peopleGoingToMeFragmentModule);
    }

    private void initialize(final PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule peopleGoingToMeFragmentModule) {
      this.providePeopleGoingToMePresenterProvider = PeopleGoingToMeFragment_PeopleGoingToMeFragmentModule_ProvidePeopleGoingToMePresenterFactory.create(peopleGoingToMeFragmentModule, provideKickcityApplicationProvider, eventsModelProvider, ticketsModelProvider, userModelProvider);

      this.peopleGoingToMeFragmentMembersInjector = PeopleGoingToMeFragment_MembersInjector.create(providePeopleGoingToMePresenterProvider);
    }

    @Override
    public void inject(PeopleGoingToMeFragment notificationsFragment) {
      peopleGoingToMeFragmentMembersInjector.injectMembers(notificationsFragment);
    }
  }

  private final class TicketListFragmentComponentImpl implements TicketListFragmentComponent {
    private final TicketListFragmentModule ticketListFragmentModule;

    /**
     * Written with its full package name because the imported TicketListPresenter refers to the
     * billing.tickets class. The two types share a simple name and would otherwise clash.
     */
    private Provider<com.elsalin.kickcity.kt.frontend.my_tickets.TicketListPresenter> provideTicketListPresenterProvider;

    private MembersInjector<TicketListFragment> ticketListFragmentMembersInjector;

    private Provider<PaperModel> paperModelProvider;

    private TicketListFragmentComponentImpl(TicketListFragmentModule ticketListFragmentModule) {
      this.ticketListFragmentModule = Preconditions.checkNotNull(ticketListFragmentModule);
      initialize(ticketListFragmentModule);
    }

    private void initialize(final TicketListFragmentModule ticketListFragmentModule) {
      // The PaperModel provider is local and unscoped. It is assigned before the presenter
      // provider that captures it.
      this.paperModelProvider = PaperModel_Factory.create(provideKickcityApplicationProvider);

      this.provideTicketListPresenterProvider = TicketListFragmentModule_ProvideTicketListPresenterFactory.create(ticketListFragmentModule, provideKickcityApplicationProvider, paperModelProvider);

      this.ticketListFragmentMembersInjector = TicketListFragment_MembersInjector.create(provideTicketListPresenterProvider);
    }

    @Override
    public void inject(TicketListFragment ticketListFragment) {
      ticketListFragmentMembersInjector.injectMembers(ticketListFragment);
    }
  }

  /**
   * Groups the checkout screens. provideBillingInfoProvider is the only cached provider in this
   * subcomponent, so every billing presenter built from one BillingComponentImpl shares a single
   * BillingInfo, and billingInfo() returns that same object.
   */
  private final class BillingComponentImpl implements BillingComponent {
    private final BillingModule billingModule;

    private Provider<BillingInfo> provideBillingInfoProvider;

    private Provider<TicketListPresenter> provideTicketsListPresenterProvider;

    private MembersInjector<TicketsListFragment> ticketsListFragmentMembersInjector;

    private Provider<BillingConfirmationPresenter> provideBillingConfirmationPresenterProvider;

    private MembersInjector<BillingConfirmationFragment> billingConfirmationFragmentMembersInjector;

    private Provider<CloudPaymentsModel> cloudPaymentsModelProvider;

    private Provider<D3SPresenter> provideD3SPresenterProvider;

    private MembersInjector<D3SFragment> d3SFragmentMembersInjector;

    private Provider<CreditCardPresenter> provideCreditCardPresenterProvider;

    private MembersInjector<CreditCardFragment> creditCardFragmentMembersInjector;

    private Provider<QuestionsPresenter> provideQuestionsPresenterProvider;

    private MembersInjector<QuestionsFragment> questionsFragmentMembersInjector;

    private Provider<BrainTreePresenter> provideBTPresenterProvider;

    private MembersInjector<BrainTreeFragment> brainTreeFragmentMembersInjector;

    private BillingComponentImpl(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      initialize(billingModule);
    }

    private void initialize(final BillingModule billingModule) {
      // Created first because every billing presenter factory below captures it, and wrapped in
      // DoubleCheck so they all see one instance.
      this.provideBillingInfoProvider = DoubleCheck.provider(BillingModule_ProvideBillingInfoFactory.create(billingModule));

      this.provideTicketsListPresenterProvider = BillingModule_ProvideTicketsListPresenterFactory.create(billingModule, provideKickcityApplicationProvider, provideBillingInfoProvider);

      this.ticketsListFragmentMembersInjector = TicketsListFragment_MembersInjector.create(provideTicketsListPresenterProvider);

      this.provideBillingConfirmationPresenterProvider = BillingModule_ProvideBillingConfirmationPresenterFactory.create(billingModule, provideKickcityApplicationProvider, provideBillingInfoProvider);

      this.billingConfirmationFragmentMembersInjector = BillingConfirmationFragment_MembersInjector.create(provideBillingConfirmationPresenterProvider);

      // Unscoped: the D3S, credit card and BT presenters each get their own CloudPaymentsModel,
      // all wrapping the one cached payments client from the outer component.
      this.cloudPaymentsModelProvider = CloudPaymentsModel_Factory.create(provideCloudPaymentsClientProvider);

      this.provideD3SPresenterProvider = BillingModule_ProvideD3SPresenterFactory.create(billingModule, provideKickcityApplicationProvider, cloudPaymentsModelProvider, provideBillingInfoProvider);

      this.d3SFragmentMembersInjector = D3SFragment_MembersInjector.create(provideD3SPresenterProvider);

      this.provideCreditCardPresenterProvider = BillingModule_ProvideCreditCardPresenterFactory.create(billingModule, provideKickcityApplicationProvider, cloudPaymentsModelProvider, provideBillingInfoProvider);

      this.creditCardFragmentMembersInjector = CreditCardFragment_MembersInjector.create(provideCreditCardPresenterProvider);

      this.provideQuestionsPresenterProvider = BillingModule_ProvideQuestionsPresenterFactory.create(billingModule, provideKickcityApplicationProvider, provideBillingInfoProvider);

      this.questionsFragmentMembersInjector = QuestionsFragment_MembersInjector.create(provideQuestionsPresenterProvider);

      this.provideBTPresenterProvider = BillingModule_ProvideBTPresenterFactory.create(billingModule, provideKickcityApplicationProvider, cloudPaymentsModelProvider, provideBillingInfoProvider);

      this.brainTreeFragmentMembersInjector = BrainTreeFragment_MembersInjector.create(provideBTPresenterProvider);
    }

    @Override
    public BillingInfo billingInfo() {
      // Returns the cached BillingInfo. Whichever call comes first, this accessor or a presenter
      // factory, fixes the instance for the life of this component.
      return provideBillingInfoProvider.get();
    }

    @Override
    public void inject(TicketsListFragment ticketsListFragment) {
      ticketsListFragmentMembersInjector.injectMembers(ticketsListFragment);
    }

    @Override
    public void inject(BillingConfirmationFragment billingConfirmationFragment) {
      billingConfirmationFragmentMembersInjector.injectMembers(billingConfirmationFragment);
    }

    @Override
    public void inject(D3SFragment d3SFragment) {
      d3SFragmentMembersInjector.injectMembers(d3SFragment);
    }

    @Override
    public void inject(CreditCardFragment creditCardFragment) {
      creditCardFragmentMembersInjector.injectMembers(creditCardFragment);
    }

    @Override
    public void inject(QuestionsFragment questionsFragment) {
      questionsFragmentMembersInjector.injectMembers(questionsFragment);
    }

    @Override
    public void inject(BrainTreeFragment brainTreeFragment) {
      brainTreeFragmentMembersInjector.injectMembers(brainTreeFragment);
    }
  }

  private final class FinishRegistrationComponentImpl implements FinishRegistrationComponent {
    private final FinishRegistrationModule finishRegistrationModule;

    private Provider<FinishRegistrationPresenter> providePresenterProvider;

    private MembersInjector<FinishRegistrationFragment> finishRegistrationFragmentMembersInjector;

    private Provider<FinishRegistrationSocialConnectingPresenter> provideSocialPresenterProvider;

    private FinishRegistrationComponentImpl(FinishRegistrationModule finishRegistrationModule) {
      this.finishRegistrationModule = Preconditions.checkNotNull(finishRegistrationModule);
      initialize(finishRegistrationModule);
    }

    private void initialize(final FinishRegistrationModule finishRegistrationModule) {
      // The fragment injector takes two presenters. One has a new LocationModel and the shared
      // user model; the other is a social-connecting presenter built with the VK and Facebook
      // models.
      this.providePresenterProvider = FinishRegistrationModule_ProvidePresenterFactory.create(finishRegistrationModule, provideKickcityApplicationProvider, locationModelProvider, userModelProvider);

      this.provideSocialPresenterProvider = FinishRegistrationModule_ProvideSocialPresenterFactory.create(finishRegistrationModule, provideKickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);

      this.finishRegistrationFragmentMembersInjector = FinishRegistrationFragment_MembersInjector.create(providePresenterProvider, provideSocialPresenterProvider);
    }

    @Override
    public void inject(FinishRegistrationFragment finishRegistrationFragment) {
      finishRegistrationFragmentMembersInjector.injectMembers(finishRegistrationFragment);
    }
  }

  /**
   * Initial login subcomponent. Like login, each presenter it builds gets a new AuthModel and the
   * cached social models.
   */
  private final class InitialLoginFragmentComponentImpl implements InitialLoginFragmentComponent {
    private final InitialLoginFragmentModule initialLoginFragmentModule;

    private Provider<InitialLoginPresenter> provideInitialLoginPresenter$app_prodReleaseProvider;

    private MembersInjector<InitialLoginFragment> initialLoginFragmentMembersInjector;

    private InitialLoginFragmentComponentImpl(InitialLoginFragmentModule initialLoginFragmentModule) {
      this.initialLoginFragmentModule = Preconditions.checkNotNull(initialLoginFragmentModule);
      initialize(initialLoginFragmentModule);
    }

    private void initialize(final InitialLoginFragmentModule initialLoginFragmentModule) {
      this.provideInitialLoginPresenter$app_prodReleaseProvider = InitialLoginFragmentModule_ProvideInitialLoginPresenter$app_prodReleaseFactory.create(initialLoginFragmentModule, provideKickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);

      this.initialLoginFragmentMembersInjector = InitialLoginFragment_MembersInjector.create(provideInitialLoginPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(InitialLoginFragment initialLoginFragment) {
      initialLoginFragmentMembersInjector.injectMembers(initialLoginFragment);
    }
  }

  /**
   * Unlike the injecting subcomponents, this one exposes its presenter through presenter(). The
   * provider is wrapped in DoubleCheck, so repeated calls on one component return the same
   * presenter, while a new component from plus gives a new presenter.
   */
  private final class FollowersListComponentImpl implements FollowersListComponent {
    private final FollowersListModule followersListModule;

    private Provider<FollowersListPresenter> providePresenterProvider;

    private FollowersListComponentImpl(FollowersListModule followersListModule) {
      this.followersListModule = Preconditions.checkNotNull(followersListModule);
      initialize(followersListModule);
    }

    private void initialize(final FollowersListModule followersListModule) {
      // The presenter is built from the cached application, API client and config, so no new
      // models are created for it.
      this.providePresenterProvider = DoubleCheck.provider(FollowersListModule_ProvidePresenterFactory.create(followersListModule, provideKickcityApplicationProvider, provideGsonApiNewDbClientProvider, provdeBasePresenterConfigProvider));
    }

    @Override
    public FollowersListPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Same shape as the followers subcomponent: one cached presenter per component instance,
   * returned by presenter().
   */
  private final class FollowedListComponentImpl implements FollowedListComponent {
    private final FollowedListModule followedListModule;

    private Provider<FollowedListPresenter> providePresenterProvider;

    private FollowedListComponentImpl(FollowedListModule followedListModule) {
      this.followedListModule = Preconditions.checkNotNull(followedListModule);
      initialize(followedListModule);
    }

    private void initialize(final FollowedListModule followedListModule) {
      this.providePresenterProvider = DoubleCheck.provider(FollowedListModule_ProvidePresenterFactory.create(followedListModule, provideKickcityApplicationProvider, provideGsonApiNewDbClientProvider, provdeBasePresenterConfigProvider));
    }

    @Override
    public FollowedListPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * One cached presenter per component like the two list subcomponents above. It is built only
   * from the application and the config, without the API client.
   */
  private final class SearchResultsComponentImpl implements SearchResultsComponent {
    private final SearchResultsModule searchResultsModule;

    private Provider<SearchResultsListPresenter> providePresenterProvider;

    private SearchResultsComponentImpl(SearchResultsModule searchResultsModule) {
      this.searchResultsModule = Preconditions.checkNotNull(searchResultsModule);
      initialize(searchResultsModule);
    }

    private void initialize(final SearchResultsModule searchResultsModule) {
      this.providePresenterProvider = DoubleCheck.provider(SearchResultsModule_ProvidePresenterFactory.create(searchResultsModule, provideKickcityApplicationProvider, provdeBasePresenterConfigProvider));
    }

    @Override
    public SearchResultsListPresenter presenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Supplies five targets for the full-screen event screen: the activity, the comments fragment,
   * the bottom panel, the photos fragment and the single photo layout. All presenter providers are
   * unscoped, so each inject call builds new presenters. Only outer singletons such as the tracker
   * and the user model are shared.
   */
  private final class FullscreenEventComponentImpl implements FullscreenEventComponent {
    private final FullscreenEventModule fullscreenEventModule;

    private Provider<EventInfoActivityPresenter> provideEventInfoActivityPresenter$app_prodReleaseProvider;

    private Provider<EventInfoSharingPresenter> provideEventInfoSharingPresenter$app_prodReleaseProvider;

    private MembersInjector<EventInfoActivity> eventInfoActivityMembersInjector;

    private Provider<CommentsPresenter> provideCommentsPresenter$app_prodReleaseProvider;

    private MembersInjector<CommentsFragment> commentsFragmentMembersInjector;

    private Provider<FullscreenBottomPanelPresenter> provideFullscreenBottomPanelPresenter$app_prodReleaseProvider;

    private MembersInjector<FullscreenBottomPanel> fullscreenBottomPanelMembersInjector;

    private Provider<PhotosPresenter> providePhotosPresenter$app_prodReleaseProvider;

    private MembersInjector<PhotosFragment> photosFragmentMembersInjector;

    private Provider<SinglePhotoPresenter> provideSinglePhotoPresenter$app_prodReleaseProvider;

    private MembersInjector<SinglePhotoLayout> singlePhotoLayoutMembersInjector;

    private FullscreenEventComponentImpl(FullscreenEventModule fullscreenEventModule) {
      this.fullscreenEventModule = Preconditions.checkNotNull(fullscreenEventModule);
      initialize(fullscreenEventModule);
    }

    private void initialize(final FullscreenEventModule fullscreenEventModule) {
      // The event info presenter takes both unscoped models, so it receives a fresh EventsModel
      // and also a fresh TicketsModel carrying another EventsModel. It also gets the cached feed
      // model.
      this.provideEventInfoActivityPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvideEventInfoActivityPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider, eventsModelProvider, userModelProvider, ticketsModelProvider, singletonFeedModelProvider);

      this.provideEventInfoSharingPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvideEventInfoSharingPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);

      // The activity injector combines the cached tracker with two new presenters per inject call.
      // Both presenter providers are assigned above because the injector captures them here.
      this.eventInfoActivityMembersInjector = EventInfoActivity_MembersInjector.create(provideTrackerProvider, provideEventInfoActivityPresenter$app_prodReleaseProvider, provideEventInfoSharingPresenter$app_prodReleaseProvider);

      this.provideCommentsPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvideCommentsPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider, userModelProvider);

      this.commentsFragmentMembersInjector = CommentsFragment_MembersInjector.create(provideCommentsPresenter$app_prodReleaseProvider);

      this.provideFullscreenBottomPanelPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvideFullscreenBottomPanelPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider);

      this.fullscreenBottomPanelMembersInjector = FullscreenBottomPanel_MembersInjector.create(provideFullscreenBottomPanelPresenter$app_prodReleaseProvider);

      // The photos presenter gets a new FileUploadModel and an inputless RxPaparazzoModel provider
      // created inline.
      this.providePhotosPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvidePhotosPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider, fileUploadModelProvider, RxPaparazzoModel_Factory.create());

      this.photosFragmentMembersInjector = PhotosFragment_MembersInjector.create(providePhotosPresenter$app_prodReleaseProvider);

      this.provideSinglePhotoPresenter$app_prodReleaseProvider = FullscreenEventModule_ProvideSinglePhotoPresenter$app_prodReleaseFactory.create(fullscreenEventModule, provideKickcityApplicationProvider, userModelProvider);

      // The single photo layout is a view, not a fragment. It is injected the same way, getting a
      // new presenter built on the application and the user model.
      this.singlePhotoLayoutMembersInjector = SinglePhotoLayout_MembersInjector.create(provideSinglePhotoPresenter$app_prodReleaseProvider);
    }

    @Override
    public void inject(EventInfoActivity eventInfoActivity) {
      eventInfoActivityMembersInjector.injectMembers(eventInfoActivity);
    }

    @Override
    public void inject(CommentsFragment commentsFragment) {
      commentsFragmentMembersInjector.injectMembers(commentsFragment);
    }

    @Override
    public void inject(FullscreenBottomPanel fullscreenBottomPanel) {
      fullscreenBottomPanelMembersInjector.injectMembers(fullscreenBottomPanel);
    }

    @Override
    public void inject(PhotosFragment photosFragment) {
      photosFragmentMembersInjector.injectMembers(photosFragment);
    }

    @Override
    public void inject(SinglePhotoLayout singlePhotoLayout) {
      singlePhotoLayoutMembersInjector.injectMembers(singlePhotoLayout);
    }
  }

  /**
   * The common presenter provider is handed to both fragment injectors, but because it is unscoped
   * each fragment still gets its own NotificationCommonPresenter. The activity and request
   * presenters share the cached singleton notification model and user model.
   */
  private final class NewNotificationComponentImpl implements NewNotificationComponent {
    private final NotificationsModule notificationsModule;

    private Provider<NotificationActivityPresenter> provideNotificationActivityPresenterProvider;

    private Provider<NotificationCommonPresenter> provideCommonPresenterProvider;

    private MembersInjector<NotificationActivitiesFragment> notificationActivitiesFragmentMembersInjector;

    private Provider<NotificationRequestPresenter> provideNotificationRequestsPresenterProvider;

    private MembersInjector<NotificationRequestsFragment> notificationRequestsFragmentMembersInjector;

    private NewNotificationComponentImpl(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      initialize(notificationsModule);
    }

    private void initialize(final NotificationsModule notificationsModule) {
      this.provideNotificationActivityPresenterProvider = NotificationsModule_ProvideNotificationActivityPresenterFactory.create(notificationsModule, provideKickcityApplicationProvider, singletonNotificationModelProvider, userModelProvider);

      this.provideCommonPresenterProvider = NotificationsModule_ProvideCommonPresenterFactory.create(notificationsModule, provideKickcityApplicationProvider);

      this.notificationActivitiesFragmentMembersInjector = NotificationActivitiesFragment_MembersInjector.create(provideNotificationActivityPresenterProvider, provideCommonPresenterProvider);

      this.provideNotificationRequestsPresenterProvider = NotificationsModule_ProvideNotificationRequestsPresenterFactory.create(notificationsModule, provideKickcityApplicationProvider, singletonNotificationModelProvider, userModelProvider);

      this.notificationRequestsFragmentMembersInjector = NotificationRequestsFragment_MembersInjector.create(provideNotificationRequestsPresenterProvider, provideCommonPresenterProvider);
    }

    @Override
    public void inject(NotificationActivitiesFragment notificationActivitiesFragment) {
      notificationActivitiesFragmentMembersInjector.injectMembers(notificationActivitiesFragment);
    }

    @Override
    public void inject(NotificationRequestsFragment notificationRequestsFragment) {
      notificationRequestsFragmentMembersInjector.injectMembers(notificationRequestsFragment);
    }
  }

  /**
   * Bottom bar subcomponent whose presenter depends only on the application. Each inject call sets
   * a new presenter on the fragment.
   */
  private final class BottomBarComponentImpl implements BottomBarComponent {
    private final BottomBarModule bottomBarModule;

    private Provider<BottomBarPresenter> providePresenterProvider;

    private MembersInjector<BottomBarFragment> bottomBarFragmentMembersInjector;

    private BottomBarComponentImpl(BottomBarModule bottomBarModule) {
      this.bottomBarModule = Preconditions.checkNotNull(bottomBarModule);
      initialize(bottomBarModule);
    }

    private void initialize(final BottomBarModule bottomBarModule) {
      this.providePresenterProvider = BottomBarModule_ProvidePresenterFactory.create(bottomBarModule, provideKickcityApplicationProvider);

      this.bottomBarFragmentMembersInjector = BottomBarFragment_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(BottomBarFragment bottomBarFragment) {
      bottomBarFragmentMembersInjector.injectMembers(bottomBarFragment);
    }
  }
}
