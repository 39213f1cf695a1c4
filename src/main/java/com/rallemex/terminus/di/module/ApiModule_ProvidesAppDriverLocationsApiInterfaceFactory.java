/*
 * Produces ApiModule.AppDriverLocationsApi, including its caller-supplied-URL endpoint. get passes
 * the stored module and Retrofit provider through provideInstance to the proxy method. The proxy
 * method calls provideAppDriverLocationsApi and null-checks the result. create and the public
 * constructor are equivalent ways to build the factory.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.terminus.di.module.ApiModule.AppDriverLocationsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory implements Factory<AppDriverLocationsApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory(module, retrofitProvider);
  }

  public static AppDriverLocationsApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved on every call, so repeated get calls can each build a separate proxy.
    return proxyProvidesAppDriverLocationsApiInterface(module, retrofitProvider.get());
  }

  public static AppDriverLocationsApi proxyProvidesAppDriverLocationsApiInterface(
      ApiModule instance, Retrofit retrofit) {
    // A null return is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppDriverLocationsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDriverLocationsApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
