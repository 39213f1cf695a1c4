/*
 * Builds ApiModule.ChatListApi for Dagger by passing a Retrofit from the stored provider to the
 * module's provideChatListApi. The result is null-checked in the proxy method. get(),
 * provideInstance and the proxy form one chain with no caching, so repeated get() calls each
 * invoke the module.
 */
package com.rallemex.terminus.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProvidesChatListApiInterfaceFactory implements Factory<ApiModule.ChatListApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesChatListApiInterfaceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiModule.ChatListApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiModule.ChatListApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    // A Retrofit is pulled from the provider at call time, not when the factory is built.
    return proxyProvidesChatListApiInterface(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesChatListApiInterfaceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static entry point that wraps the module and provider in a new factory.
    return new ApiModule_ProvidesChatListApiInterfaceFactory(module, retrofitProvider);
  }

  public static ApiModule.ChatListApi proxyProvidesChatListApiInterface(ApiModule instance,
      Retrofit retrofit) {
    ApiModule.ChatListApi api = instance.provideChatListApi(retrofit);
    // Throws a NullPointerException if the module returned null, so consumers never receive a null
    // ChatListApi.
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
