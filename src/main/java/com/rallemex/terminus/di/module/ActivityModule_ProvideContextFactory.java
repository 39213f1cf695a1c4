/*
 * Supplies the @ActivityContext Context binding. get hands the held ActivityModule to
 * provideInstance, which calls proxyProvideContext. That method calls provideContext and throws
 * NullPointerException with the given message if the result is null, so the module's Activity must
 * be non-null when the binding is resolved.
 */
package com.rallemex.terminus.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
  public final ActivityModule module;

  public ActivityModule_ProvideContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideContextFactory(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
