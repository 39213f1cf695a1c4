/*
 * Produces ApiModule.AccountApi for the component. Each get asks the Retrofit provider for an
 * instance and passes it with the stored module to provideAccountApi. The static create builds the
 * factory, and provideInstance lets callers obtain the value without holding one.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.terminus.di.module.ApiModule.AccountApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAccountApiInterfaceFactory implements Factory<AccountApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAccountApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidesAccountApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAccountApiInterfaceFactory(module, retrofitProvider);
  }

  public static AccountApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() runs on every call, so whether the same Retrofit is reused depends on
    // that provider, not on this factory.
    return proxyProvidesAccountApiInterface(module, retrofitProvider.get());
  }

  public static AccountApi proxyProvidesAccountApiInterface(ApiModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
