/*
 * Dagger factory that builds a new FacebookModel on each get() call, while create() always hands
 * back one shared factory instance.
 */
package com.elsalin.kickcity.kt.backend.models.social;

import dagger.internal.Factory;

public final class FacebookModel_Factory implements Factory<FacebookModel> {
  private static final FacebookModel_Factory INSTANCE = new FacebookModel_Factory();

  @Override
  public FacebookModel get() {
    return new FacebookModel();
  }

  public static Factory<FacebookModel> create() {
    return INSTANCE;
  }
}
