/*
 * Provides ApiModule.InsertMessageApi to Dagger through the module's provideInsertMessageApi.
 * get() passes its module and Retrofit provider to provideInstance. That method fetches a Retrofit
 * and calls the proxy method, where the module's result is null-checked. Nothing is remembered
 * between calls, so each get() invokes the module again.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesInsertMessageApiInterfaceFactory implements Factory<ApiModule.InsertMessageApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesInsertMessageApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.InsertMessageApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.InsertMessageApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is resolved per call, so whether the same Retrofit is reused depends on that
    // provider's scope.
    return proxyProvidesInsertMessageApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesInsertMessageApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesInsertMessageApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.InsertMessageApi proxyProvidesInsertMessageApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.InsertMessageApi api = instance.provideInsertMessageApi(retrofit);
    // Rejects a null from provideInsertMessageApi with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
