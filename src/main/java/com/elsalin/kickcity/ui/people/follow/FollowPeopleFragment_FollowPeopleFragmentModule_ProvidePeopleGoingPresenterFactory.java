/*
 * Dagger factory for the presenter. get() pulls the application and the user model from their
 * providers, passes them to the fragment module's provide method and returns the result. create
 * builds a factory from the module and the two providers.
 */
package com.elsalin.kickcity.ui.people.follow;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory
  implements Factory<FollowPeoplePresenter>
{
  private final FollowPeopleFragment.FollowPeopleFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;

  public FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory(FollowPeopleFragment.FollowPeopleFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider)
  {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // accepted here and fail only when get() uses them.
    assert (module != null);
    this.module = module;
    assert (kickcityApplicationProvider != null);
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert (userModelProvider != null);
    this.userModelProvider = userModelProvider;
  }

  @Override
public FollowPeoplePresenter get()
  {
    // A null from the module is rejected with an exception carrying this message instead of being
    // injected. Each call asks the module again, so no presenter is cached here.
    return (FollowPeoplePresenter)Preconditions.checkNotNull(this.module.providePeopleGoingPresenter((KickcityApplication)this.kickcityApplicationProvider.get(), (UserModel)this.userModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowPeoplePresenter> create(FollowPeopleFragment.FollowPeopleFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider)
  {
    return new FollowPeopleFragment_FollowPeopleFragmentModule_ProvidePeopleGoingPresenterFactory(module, kickcityApplicationProvider, userModelProvider);
  }
}
