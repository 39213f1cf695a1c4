/*
 * Builds ApiModule.LanguageListApi for Dagger by giving a Retrofit from the stored provider to the
 * module's provideLanguageListApi. get(), provideInstance and the proxy method run in that order.
 * The proxy method null-checks the result. No instance is held, so every get() triggers a new
 * module call.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesLanguageListApiInterfaceFactory implements Factory<ApiModule.LanguageListApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesLanguageListApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.LanguageListApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.LanguageListApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is taken from the provider each time, not captured at construction.
    return proxyProvidesLanguageListApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesLanguageListApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static helper returning a new factory around the supplied module and provider.
    return new ApiModule_ProvidesLanguageListApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.LanguageListApi proxyProvidesLanguageListApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.LanguageListApi api = instance.provideLanguageListApi(retrofit);
    // A null from the module ends injection with a NullPointerException.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
