/*
 * Builds an OkHttpClient on demand from NetModule. The constructor and create only store the
 * module and the four providers. Each get resolves all four providers at that moment and passes
 * the results to proxyProvideOkHttpClient, which calls the module's provideOkHttpClient. A null
 * client from the module is rejected with a NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.rallemex.codebase.helper.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient through NetModule.provideOkHttpClient from the application, shared
 * preferences, UUID helper and user agent providers, caching nothing between calls.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<SpHelper> spHelperProvider;

  public final Provider<UuidHelper> uuidHelperProvider;

  public final Provider<UserAgentProvider> userAgentProvider;

  public OkHttpClientFactory(NetModule module, Provider<Application> applicationProvider,
      Provider<SpHelper> spHelperProvider, Provider<UuidHelper> uuidHelperProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.spHelperProvider = spHelperProvider;
    this.uuidHelperProvider = uuidHelperProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OkHttpClient get() {
    // Goes through provideInstance, so each get calls provideOkHttpClient again and returns
    // whatever new client it builds.
    return provideInstance(module, applicationProvider, spHelperProvider, uuidHelperProvider, userAgentProvider);
  }

  public static OkHttpClient provideInstance(NetModule module, Provider<Application> applicationProvider,
      Provider<SpHelper> spHelperProvider, Provider<UuidHelper> uuidHelperProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    // Providers are resolved in argument order: application, preferences, UUID helper, user agent.
    // A provider that throws stops the build before the module is reached.
    return proxyProvideOkHttpClient(module, applicationProvider.get(), spHelperProvider.get(), uuidHelperProvider.get(), userAgentProvider.get());
  }

  public static OkHttpClientFactory create(NetModule module, Provider<Application> applicationProvider,
      Provider<SpHelper> spHelperProvider, Provider<UuidHelper> uuidHelperProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    // No provider is touched here; resolution waits until get.
    return new OkHttpClientFactory(module, applicationProvider, spHelperProvider, uuidHelperProvider, userAgentProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetModule instance, Application application,
      SpHelper spHelper, UuidHelper uuidHelper, UserAgentProvider userAgentProvider) {
    OkHttpClient client = instance.provideOkHttpClient(application, spHelper, uuidHelper, userAgentProvider);
    // Fails here, with the @Provides message, instead of handing a null client to code that
    // expects one.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
