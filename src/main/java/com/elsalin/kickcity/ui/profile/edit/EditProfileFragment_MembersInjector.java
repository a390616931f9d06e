/*
 * Fills the fragment's socialPresenter field from the stored Provider. Each injectMembers call
 * asks the provider again, so every injected fragment receives the provider's result at that
 * moment.
 */
package com.elsalin.kickcity.ui.profile.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {  private final Provider<EditProfileSocialPresenter> socialPresenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfileSocialPresenter> socialPresenterProvider) {  
    assert socialPresenterProvider != null;
    this.socialPresenterProvider = socialPresenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(Provider<EditProfileSocialPresenter> socialPresenterProvider) {  
    return new EditProfileFragment_MembersInjector(socialPresenterProvider);
  }

  @Override 
  public void injectMembers(EditProfileFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.socialPresenter = this.socialPresenterProvider.get();
  }

}
