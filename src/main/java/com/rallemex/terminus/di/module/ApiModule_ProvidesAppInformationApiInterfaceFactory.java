/*
 * Supplies ApiModule.AppInformationApi to Dagger through the module's provideAppInformationApi.
 * get() passes the module and pRetrofitProvider to provideInstance. That method resolves a
 * Retrofit and hands it to the proxy method, which null-checks what the module returns. No result
 * is kept, so every get() produces a fresh call into the module.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAppInformationApiInterfaceFactory implements Factory<ApiModule.AppInformationApi> {
  public final ApiModule module;

  /**
   * The Retrofit source, read only when an instance is requested.
   */
  public final Provider<Retrofit> pRetrofitProvider;

  public ApiModule_ProvidesAppInformationApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.pRetrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.AppInformationApi get() {
    return provideInstance(module, pRetrofitProvider);
  }

  public static ApiModule.AppInformationApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is resolved on every call, so Retrofit sharing follows that provider's scope.
    return proxyProvidesAppInformationApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAppInformationApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppInformationApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.AppInformationApi proxyProvidesAppInformationApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.AppInformationApi api = instance.provideAppInformationApi(retrofit);
    // A null module result stops injection with a NullPointerException carrying this message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
