/*
 * Supplies UserAgentProvider to Dagger by calling ManagerModule.provideUserAgent. get() goes
 * through provideInstance to the proxy method, which null-checks the result. The factory caches
 * nothing itself; single-instance behaviour comes from the @Singleton scope the component applies
 * around it.
 */
package com.rallemex.terminus.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.UserAgentProvider;

public final class ManagerModule_ProvideUserAgentFactory implements Factory<UserAgentProvider> {
  public final ManagerModule module;

  public ManagerModule_ProvideUserAgentFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public UserAgentProvider get() {
    return provideInstance(module);
  }

  public static UserAgentProvider provideInstance(ManagerModule module) {
    return proxyProvideUserAgent(module);
  }

  public static ManagerModule_ProvideUserAgentFactory create(ManagerModule module) {
    // Builds a new factory around the given module; no other dependencies are needed.
    return new ManagerModule_ProvideUserAgentFactory(module);
  }

  public static UserAgentProvider proxyProvideUserAgent(ManagerModule instance) {
    UserAgentProvider userAgentProvider = instance.provideUserAgent();
    // A null from provideUserAgent throws a NullPointerException with this message instead of
    // being injected.
    Preconditions.checkNotNull(userAgentProvider, "Cannot return null from a non-@Nullable @Provides method");
    return userAgentProvider;
  }
}
