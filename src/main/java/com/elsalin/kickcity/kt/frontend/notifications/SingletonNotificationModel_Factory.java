/*
 * Supplies SingletonNotificationModel through its no-argument constructor. create always returns
 * one shared factory, yet get builds a new model on every call.
 */
package com.elsalin.kickcity.kt.frontend.notifications;

import dagger.internal.Factory;

public final class SingletonNotificationModel_Factory implements Factory<SingletonNotificationModel> {
  /**
   * Holds no state, so the one instance can serve every caller.
   */
  private static final SingletonNotificationModel_Factory INSTANCE = new SingletonNotificationModel_Factory();

  @Override
  public SingletonNotificationModel get() {
    return new SingletonNotificationModel();
  }

  public static Factory<SingletonNotificationModel> create() {
    return INSTANCE;
  }
}
