/*
 * Supplies ApiModule.ImageUploadApi to Dagger by calling the module's provideImageUploadApi with a
 * Retrofit from the stored provider. get() delegates to provideInstance, then to the proxy method,
 * which rejects a null result. No caching happens here, so repeated get() calls each produce a
 * module call.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesImageUploadApiInterfaceFactory implements Factory<ApiModule.ImageUploadApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesImageUploadApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.ImageUploadApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.ImageUploadApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved at request time, not when the factory is created.
    return proxyProvidesImageUploadApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesImageUploadApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Wraps the given module and provider in a new factory instance.
    return new ApiModule_ProvidesImageUploadApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.ImageUploadApi proxyProvidesImageUploadApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.ImageUploadApi api = instance.provideImageUploadApi(retrofit);
    // A null ImageUploadApi from the module triggers a NullPointerException with this message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
