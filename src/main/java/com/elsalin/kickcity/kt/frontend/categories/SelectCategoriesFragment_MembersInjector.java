/*
 * Fills a SelectCategoriesFragment's presenter field from a Provider of SelectCategoriesPresenter.
 * The provider is kept from construction, and each injectMembers call takes a new get() from it.
 */
package com.elsalin.kickcity.kt.frontend.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCategoriesFragment_MembersInjector implements MembersInjector<SelectCategoriesFragment> {
  private final Provider<SelectCategoriesPresenter> presenterProvider;

  public SelectCategoriesFragment_MembersInjector(
      Provider<SelectCategoriesPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCategoriesFragment> create(
      Provider<SelectCategoriesPresenter> presenterProvider) {  
      return new SelectCategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoriesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
