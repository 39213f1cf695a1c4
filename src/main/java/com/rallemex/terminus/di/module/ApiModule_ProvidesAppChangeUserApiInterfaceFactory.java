/*
 * Produces ApiModule.AppChangeUserApi. Control runs from get to provideInstance, then to the proxy
 * method, then to the module's provideAppChangeUserApi. Retrofit is fetched from its provider on
 * every call, and a null result is rejected. Nothing is stored between calls apart from the module
 * and provider references.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.terminus.di.module.ApiModule.AppChangeUserApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesAppChangeUserApiInterfaceFactory implements Factory<AppChangeUserApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAppChangeUserApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidesAppChangeUserApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppChangeUserApiInterfaceFactory(module, retrofitProvider);
  }

  public static AppChangeUserApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Fetching Retrofit here, at call time, means any scoping of Retrofit is decided by its own
    // provider, not by this factory.
    return proxyProvidesAppChangeUserApiInterface(module, retrofitProvider.get());
  }

  public static AppChangeUserApi proxyProvidesAppChangeUserApiInterface(ApiModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message if provideAppChangeUserApi returns null.
    return Preconditions.checkNotNull(instance.provideAppChangeUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppChangeUserApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
