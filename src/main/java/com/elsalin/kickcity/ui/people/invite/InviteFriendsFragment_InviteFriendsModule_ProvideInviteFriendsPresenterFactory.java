/*
 * Supplies InviteFriendsPresenter instances to Dagger by calling
 * InviteFriendsModule.provideInviteFriendsPresenter with values drawn from four providers. create
 * builds the factory, and each get call pulls fresh values from the providers and hands them to
 * the module. Because that module method builds the presenter with new, every get returns a
 * different presenter wrapping the module's event.
 */
package com.elsalin.kickcity.ui.people.invite;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsFragment_InviteFriendsModule_ProvideInviteFriendsPresenterFactory implements Factory<InviteFriendsPresenter> {
  private final InviteFriendsFragment.InviteFriendsModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<EventsModel> eventsModelProvider;
  private final Provider<BasePresenterConfig> configProvider;

  public InviteFriendsFragment_InviteFriendsModule_ProvideInviteFriendsPresenterFactory(InviteFriendsFragment.InviteFriendsModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider, Provider<EventsModel> eventsModelProvider, Provider<BasePresenterConfig> configProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later in get.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert eventsModelProvider != null;
    this.eventsModelProvider = eventsModelProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public InviteFriendsPresenter get() {  
    // A null from the provides method becomes a NullPointerException carrying this message instead
    // of being passed on to the injection site.
    return Preconditions.checkNotNull(
        module.provideInviteFriendsPresenter(kickcityApplicationProvider.get(), userModelProvider.get(), eventsModelProvider.get(), configProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to wire the factory; it just forwards to the constructor.
   */
  public static Factory<InviteFriendsPresenter> create(InviteFriendsFragment.InviteFriendsModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider, Provider<EventsModel> eventsModelProvider, Provider<BasePresenterConfig> configProvider) {  
    return new InviteFriendsFragment_InviteFriendsModule_ProvideInviteFriendsPresenterFactory(module, kickcityApplicationProvider, userModelProvider, eventsModelProvider, configProvider);
  }
}
