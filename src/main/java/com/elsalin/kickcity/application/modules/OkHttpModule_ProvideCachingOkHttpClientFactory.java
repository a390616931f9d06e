/*
 * Dagger factory for the caching OkHttpClient: get() first takes the KickcityApplication from its
 * provider and then passes it to OkHttpModule.provideCachingOkHttpClient. It keeps no client, so
 * each get() calls the module again.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvideCachingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public OkHttpModule_ProvideCachingOkHttpClientFactory(OkHttpModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails inside get().
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public OkHttpClient get() {  
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCachingOkHttpClient(kickcityApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    return new OkHttpModule_ProvideCachingOkHttpClientFactory(module, kickcityApplicationProvider);
  }
}
