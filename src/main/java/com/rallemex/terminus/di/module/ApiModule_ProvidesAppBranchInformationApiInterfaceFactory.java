/*
 * Produces ApiModule.AppBranchInformationApi. get forwards the stored module and Retrofit provider
 * to provideInstance, which resolves Retrofit and hands it to the proxy method. The proxy method
 * calls provideAppBranchInformationApi and null-checks the result. No instance is cached, so each
 * get yields whatever the module method returns at that moment.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.terminus.di.module.ApiModule.AppBranchInformationApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAppBranchInformationApiInterfaceFactory implements Factory<AppBranchInformationApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAppBranchInformationApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidesAppBranchInformationApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppBranchInformationApiInterfaceFactory(module, retrofitProvider);
  }

  public static AppBranchInformationApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is resolved on each call rather than at construction, so building the factory
    // does not require Retrofit yet.
    return proxyProvidesAppBranchInformationApiInterface(module, retrofitProvider.get());
  }

  public static AppBranchInformationApi proxyProvidesAppBranchInformationApiInterface(
      ApiModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(instance.provideAppBranchInformationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppBranchInformationApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
