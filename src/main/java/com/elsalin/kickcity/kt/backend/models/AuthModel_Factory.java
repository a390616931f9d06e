/*
 * Dagger factory that builds AuthModel from nine injected dependencies. The constructor and
 * create() only store the Provider objects, and nothing is resolved until get() is called. At that
 * point each provider is asked for its value, and all nine values are passed in constructor order
 * to a new AuthModel. Each get() call constructs a fresh AuthModel, so any sharing of the model or
 * its dependencies depends on how the providers are scoped, not on this class.
 */
package com.elsalin.kickcity.kt.backend.models;

import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.TicketsModel;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel;
import com.elsalin.kickcity.kt.frontend.notifications.SingletonNotificationModel;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthModel_Factory implements Factory<AuthModel> {
  /**
   * Holds one provider per AuthModel constructor parameter, left unresolved so each dependency is
   * obtained at get() time.
   */
  private final Provider<TokenStorageModel> tokenStorageModelProvider;
  private final Provider<ApiNewDbClient> apiNewDbClientProvider;
  private final Provider<BasePresenterConfig> basePresenterConfigProvider;
  private final Provider<TicketsModel> ticketsModelProvider;
  private final Provider<VkModel> vkModelProvider;
  private final Provider<FacebookModel> facebookModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<SingletonNotificationModel> notificationCacheProvider;
  private final Provider<SingletonFeedModel> feedCacheProvider;

  public AuthModel_Factory(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiNewDbClientProvider,
      Provider<BasePresenterConfig> basePresenterConfigProvider,
      Provider<TicketsModel> ticketsModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<SingletonNotificationModel> notificationCacheProvider,
      Provider<SingletonFeedModel> feedCacheProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException when get() first calls it.
    assert tokenStorageModelProvider != null;
    this.tokenStorageModelProvider = tokenStorageModelProvider;
    assert apiNewDbClientProvider != null;
    this.apiNewDbClientProvider = apiNewDbClientProvider;
    assert basePresenterConfigProvider != null;
    this.basePresenterConfigProvider = basePresenterConfigProvider;
    assert ticketsModelProvider != null;
    this.ticketsModelProvider = ticketsModelProvider;
    assert vkModelProvider != null;
    this.vkModelProvider = vkModelProvider;
    assert facebookModelProvider != null;
    this.facebookModelProvider = facebookModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert notificationCacheProvider != null;
    this.notificationCacheProvider = notificationCacheProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
  }

  @Override
  public AuthModel get() {  
    // Arguments are positional, so their order must match the AuthModel constructor parameter list
    // exactly.
    return new AuthModel(
        tokenStorageModelProvider.get(), apiNewDbClientProvider.get(), basePresenterConfigProvider.get(), ticketsModelProvider.get(), vkModelProvider.get(), facebookModelProvider.get(), userModelProvider.get(), notificationCacheProvider.get(), feedCacheProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. It returns a new factory on
   * each call rather than a cached one.
   */
  public static Factory<AuthModel> create(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiNewDbClientProvider,
      Provider<BasePresenterConfig> basePresenterConfigProvider,
      Provider<TicketsModel> ticketsModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<SingletonNotificationModel> notificationCacheProvider,
      Provider<SingletonFeedModel> feedCacheProvider) {  
    return new AuthModel_Factory(
        tokenStorageModelProvider, apiNewDbClientProvider, basePresenterConfigProvider, ticketsModelProvider, vkModelProvider, facebookModelProvider, userModelProvider, notificationCacheProvider, feedCacheProvider);
  }
}
