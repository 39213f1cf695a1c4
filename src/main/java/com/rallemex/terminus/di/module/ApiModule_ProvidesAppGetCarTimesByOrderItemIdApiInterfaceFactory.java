/*
 * Supplies ApiModule.AppGetCarTimesByOrderItemIdApi to Dagger by calling the module's
 * provideAppGetCarTimesByOrderItemIdApi with a Retrofit taken from the stored provider. The path
 * runs get(), then provideInstance, then the proxy method, which rejects a null result. Nothing is
 * cached here, so each get() asks the module again.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory implements Factory<ApiModule.AppGetCarTimesByOrderItemIdApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.AppGetCarTimesByOrderItemIdApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.AppGetCarTimesByOrderItemIdApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call, not at construction, so whether one
    // Retrofit is shared depends on that provider's scope.
    return proxyProvidesAppGetCarTimesByOrderItemIdApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Each call builds a new factory around the same module and provider.
    return new ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.AppGetCarTimesByOrderItemIdApi proxyProvidesAppGetCarTimesByOrderItemIdApiInterface(
      ApiModule instance, Retrofit retrofit) {
    ApiModule.AppGetCarTimesByOrderItemIdApi api = instance.provideAppGetCarTimesByOrderItemIdApi(retrofit);
    // A null from the module throws a NullPointerException here instead of being injected.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
