/*
 * Dagger factory for RxPaparazzoModel, which takes no dependencies. One shared factory instance is
 * kept, and each get() returns a new model.
 */
package com.elsalin.kickcity.kt.backend.models;

import dagger.internal.Factory;

public final class RxPaparazzoModel_Factory implements Factory<RxPaparazzoModel> {
  private static final RxPaparazzoModel_Factory INSTANCE = new RxPaparazzoModel_Factory();

  @Override
  public RxPaparazzoModel get() {  
    return new RxPaparazzoModel();
  }

  public static Factory<RxPaparazzoModel> create() {  
    return INSTANCE;
  }
}
