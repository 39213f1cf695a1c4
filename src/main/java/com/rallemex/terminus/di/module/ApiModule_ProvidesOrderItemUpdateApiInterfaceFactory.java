/*
 * Supplies ApiModule.OrderItemUpdateApi to Dagger via the module's provideOrderItemUpdateApi.
 * get() forwards the module and Retrofit provider to provideInstance. That method resolves
 * Retrofit and passes it to the proxy method, which calls the module and refuses a null. No result
 * is cached, so each get() repeats the whole chain.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory implements Factory<ApiModule.OrderItemUpdateApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.OrderItemUpdateApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.OrderItemUpdateApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is consulted on every call, so one shared Retrofit exists only if the
    // provider is scoped.
    return proxyProvidesOrderItemUpdateApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.OrderItemUpdateApi proxyProvidesOrderItemUpdateApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.OrderItemUpdateApi api = instance.provideOrderItemUpdateApi(retrofit);
    // Throws a NullPointerException when the module returns null instead of an OrderItemUpdateApi.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
