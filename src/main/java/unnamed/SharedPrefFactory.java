/*
 * Dagger factory for SpHelper whose only input is AppModule. get(), provideInstance and
 * proxyProvideSharedPref all end in one call to the module's provideSharedPref.
 */
package unnamed;

import com.rallemex.codebase.helper.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SpHelper over the application's preferences. Not cached here: the component wraps it in
 * DoubleCheck.
 */
public final class SharedPrefFactory implements Factory<SpHelper> {
  public final AppModule module;

  public SharedPrefFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return provideInstance(module);
  }

  public static SpHelper provideInstance(AppModule module) {
    return proxyProvideSharedPref(module);
  }

  public static SharedPrefFactory create(AppModule module) {
    return new SharedPrefFactory(module);
  }

  /**
   * Each call asks the module again. A null result throws a NullPointerException with the message
   * below.
   */
  public static SpHelper proxyProvideSharedPref(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
