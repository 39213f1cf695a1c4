/*
 * Creates ApiModule.VersionApi for Dagger by handing a Retrofit from the stored provider to the
 * module's provideVersionApi. get() calls provideInstance, which calls the proxy method, where the
 * result is null-checked. No instance is kept, so each get() invokes the module again.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesVersionApiInterfaceFactory implements Factory<ApiModule.VersionApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesVersionApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.VersionApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.VersionApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit comes from the provider at call time, not at construction.
    return proxyProvidesVersionApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesVersionApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory wrapping the same module and provider references.
    return new ApiModule_ProvidesVersionApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.VersionApi proxyProvidesVersionApiInterface(ApiModule instance, Retrofit retrofit) {
    ApiModule.VersionApi api = instance.provideVersionApi(retrofit);
    // A null VersionApi from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
