/*
 * Dagger factory for the Application binding: get and provideInstance both end in
 * proxyProvideApplication, which calls AppModule.provideApplication and refuses a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gives the application held by AppModule.
 */
public final class ApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * returns null, so a caller never gets a null Application.
   */
  public static Application proxyProvideApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
