/*
 * Produces ApiModule.OrderListApi for Dagger by passing a Retrofit from the stored provider to the
 * module's provideOrderListApi. get() leads to provideInstance and then to the proxy method, which
 * null-checks the result. The factory stores no instance, so each get() calls the module anew.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesOrderListApiInterfaceFactory implements Factory<ApiModule.OrderListApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOrderListApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.OrderListApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.OrderListApi provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved per request rather than once when the factory is built.
    return proxyProvidesOrderListApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesOrderListApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Each call returns a new factory sharing the given module and provider.
    return new ApiModule_ProvidesOrderListApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.OrderListApi proxyProvidesOrderListApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.OrderListApi api = instance.provideOrderListApi(retrofit);
    // A null from provideOrderListApi raises a NullPointerException with this message.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
