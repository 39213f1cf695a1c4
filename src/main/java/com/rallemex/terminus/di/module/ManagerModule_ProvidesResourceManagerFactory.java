/*
 * Builds an AppContextHolder for Dagger by passing a Context to
 * ManagerModule.provideAppContextHolder. The factory only stores the module and the Context
 * provider. Each get() resolves the Context through provideInstance and hands it to
 * proxyProvidesResourceManager, which calls the module. Nothing is cached here, so every get()
 * asks for the Context and calls the module again.
 */
package com.rallemex.terminus.di.module;

import android.content.Context;

import unnamed.AppContextHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerModule_ProvidesResourceManagerFactory implements Factory<AppContextHolder> {
  public final ManagerModule module;

  public final Provider<Context> pContextProvider;

  public ManagerModule_ProvidesResourceManagerFactory(ManagerModule module,
      Provider<Context> pContextProvider) {
    this.module = module;
    this.pContextProvider = pContextProvider;
  }

  @Override
  public AppContextHolder get() {
    AppContextHolder instance = provideInstance(module, pContextProvider);
    return instance;
  }

  public static ManagerModule_ProvidesResourceManagerFactory create(ManagerModule module,
      Provider<Context> pContextProvider) {
    return new ManagerModule_ProvidesResourceManagerFactory(module, pContextProvider);
  }

  public static AppContextHolder provideInstance(ManagerModule module,
      Provider<Context> pContextProvider) {
    // The Context is pulled from its provider here, on each call, and not when the factory is
    // created.
    return proxyProvidesResourceManager(module, pContextProvider.get());
  }

  public static AppContextHolder proxyProvidesResourceManager(ManagerModule instance,
      Context context) {
    AppContextHolder contextHolder = instance.provideAppContextHolder(context);
    // provideAppContextHolder must not return null. Preconditions rejects a null here with this
    // message.
    Preconditions.checkNotNull(contextHolder, "Cannot return null from a non-@Nullable @Provides method");
    return contextHolder;
  }
}
