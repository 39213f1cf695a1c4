/*
 * Creates ApiModule.FileUploadApi for Dagger by handing a Retrofit from the stored provider to the
 * module's provideFileUploadApi. get() leads through provideInstance to the proxy method, where
 * the result is null-checked. Because nothing is memoised here, every get() calls the module
 * again.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesFileUploadApiInterfaceFactory implements Factory<ApiModule.FileUploadApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesFileUploadApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.FileUploadApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.FileUploadApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The provider is read on each request rather than once at construction.
    return proxyProvidesFileUploadApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesFileUploadApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory each time; the module and provider are shared by reference.
    return new ApiModule_ProvidesFileUploadApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.FileUploadApi proxyProvidesFileUploadApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.FileUploadApi api = instance.provideFileUploadApi(retrofit);
    // A null from provideFileUploadApi raises a NullPointerException with this message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
