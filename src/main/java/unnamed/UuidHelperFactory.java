/*
 * Dagger factory for UuidHelper. Each get() pulls an SpHelper from its provider and hands it to
 * AppModule.provideUuidHelper, then null-checks the result.
 */
package unnamed;

import com.rallemex.codebase.helper.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UuidHelper from AppModule and the SpHelper provider, caching nothing between calls.
 */
public final class UuidHelperFactory implements Factory<UuidHelper> {
  public final AppModule module;

  public final Provider<SpHelper> spHelperProvider;

  public UuidHelperFactory(AppModule module, Provider<SpHelper> spHelperProvider) {
    this.module = module;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public UuidHelper get() {
    return provideInstance(module, spHelperProvider);
  }

  public static UuidHelper provideInstance(AppModule module, Provider<SpHelper> spHelperProvider) {
    // The SpHelper is resolved before the module call, once per get.
    return proxyProvideUuidHelper(module, spHelperProvider.get());
  }

  public static UuidHelperFactory create(AppModule module, Provider<SpHelper> spHelperProvider) {
    return new UuidHelperFactory(module, spHelperProvider);
  }

  public static UuidHelper proxyProvideUuidHelper(AppModule instance, SpHelper spHelper) {
    // A null from provideUuidHelper throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUuidHelper(spHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
