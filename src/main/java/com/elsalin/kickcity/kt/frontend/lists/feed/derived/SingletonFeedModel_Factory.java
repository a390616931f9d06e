/*
 * create returns one shared factory, yet each get builds a new SingletonFeedModel, so any sharing
 * must come from the provider wrapping this factory.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived;

import dagger.internal.Factory;

public final class SingletonFeedModel_Factory implements Factory<SingletonFeedModel> {
  private static final SingletonFeedModel_Factory INSTANCE = 
      new SingletonFeedModel_Factory();

  @Override
  public SingletonFeedModel get() {
    return new SingletonFeedModel();
  }

  public static Factory<SingletonFeedModel> create() {
    return INSTANCE;
  }
}
