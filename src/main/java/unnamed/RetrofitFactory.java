/*
 * Dagger factory for Retrofit. get() and provideInstance pull a fresh OkHttpClient from the
 * provider on every call and pass it through proxyProvideRetrofit to the module. The module's
 * result is checked for null before it is returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit through NetModule.provideRetrofit over the client provider; the LoganSquare
 * converter and the RxJava2 call adapter are registered there.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final NetModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is fetched at each call, so whether calls share one client depends only on how
    // the provider is scoped.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static RetrofitFactory create(NetModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetModule instance, OkHttpClient okHttpClient) {
    Retrofit retrofit = instance.provideRetrofit(okHttpClient);
    // A null from provideRetrofit throws a NullPointerException carrying this message instead of
    // handing null to the graph.
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
