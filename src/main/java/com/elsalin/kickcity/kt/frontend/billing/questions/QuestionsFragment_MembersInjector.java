/*
 * Fills a QuestionsFragment's presenter field from a Provider of QuestionsPresenter. The provider
 * is held from construction, and every injectMembers call takes a new get() from it.
 */
package com.elsalin.kickcity.kt.frontend.billing.questions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsFragment_MembersInjector implements MembersInjector<QuestionsFragment> {
  private final Provider<QuestionsPresenter> presenterProvider;

  public QuestionsFragment_MembersInjector(Provider<QuestionsPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionsFragment> create(
      Provider<QuestionsPresenter> presenterProvider) {  
      return new QuestionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
