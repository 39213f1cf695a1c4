/*
 * Produces ApiModule.CustomerCallApi for Dagger through the module's provideCustomerCallApi. get()
 * forwards to provideInstance, which resolves Retrofit from the provider. It then calls the proxy
 * method, which invokes the module and refuses a null result. Instances are not stored here; each
 * get() repeats the chain.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesCustomerCallApiFactory implements Factory<ApiModule.CustomerCallApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCustomerCallApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.CustomerCallApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.CustomerCallApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched per call, so one shared instance exists only if the provider itself is
    // scoped.
    return proxyProvidesCustomerCallApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCustomerCallApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCustomerCallApiFactory(module, retrofitProvider);
  }

  public static ApiModule.CustomerCallApi proxyProvidesCustomerCallApi(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.CustomerCallApi api = instance.provideCustomerCallApi(retrofit);
    // Fails with a NullPointerException when the module yields null.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
