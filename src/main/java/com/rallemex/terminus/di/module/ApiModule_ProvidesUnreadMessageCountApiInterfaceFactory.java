/*
 * Supplies ApiModule.UnreadMessageCountApi to Dagger through the module's
 * provideUnreadMessageCountApi. get() hands the stored module and Retrofit provider to
 * provideInstance. That method resolves a Retrofit and calls the proxy method, which invokes the
 * module and rejects null. Since nothing is cached here, every get() runs the module method again.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory implements Factory<ApiModule.UnreadMessageCountApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.UnreadMessageCountApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.UnreadMessageCountApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is read on each call, so Retrofit reuse follows that provider's scope.
    return proxyProvidesUnreadMessageCountApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static entry point that creates a new factory around the module and provider.
    return new ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.UnreadMessageCountApi proxyProvidesUnreadMessageCountApiInterface(
      ApiModule instance, Retrofit retrofit) {
    ApiModule.UnreadMessageCountApi api = instance.provideUnreadMessageCountApi(retrofit);
    // Fails with a NullPointerException if the module yields null, so no null
    // UnreadMessageCountApi is injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
