/*
 * Yields ApiModule.GetChatByIdApi for Dagger via the module's provideGetChatByIdApi. get() hands
 * the module and Retrofit provider to provideInstance. That method resolves Retrofit and calls the
 * proxy method, which null-checks the module's result. The factory holds no cached instance, so
 * each get() reruns the module method.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesGetChatByIdApiInterfaceFactory implements Factory<ApiModule.GetChatByIdApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesGetChatByIdApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.GetChatByIdApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.GetChatByIdApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked on every call, so Retrofit reuse depends on that provider's
    // scope.
    return proxyProvidesGetChatByIdApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesGetChatByIdApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesGetChatByIdApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.GetChatByIdApi proxyProvidesGetChatByIdApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.GetChatByIdApi api = instance.provideGetChatByIdApi(retrofit);
    // Stops with a NullPointerException if the module returns null, rather than injecting it.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
