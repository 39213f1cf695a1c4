/*
 * Builds and holds the application-wide object graph: a Builder collects four modules, the
 * constructor wires one provider per object, and the getters and inject methods hand out the
 * results. Data flows from the app module (application, shared preferences, context) and the net
 * module (HTTP client, Retrofit) through sixteen API factories into one ApiBundle, which, together
 * with SpHelper, feeds the DataManager. Most providers are wrapped in DoubleCheck, so each such
 * object is created on its first get() and reused afterwards.
 */
package com.rallemex.terminus.di.component;

import android.app.Application;
import android.content.Context;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.di.module.ApiModule;
import com.rallemex.terminus.di.module.ApiModule_ProvidesAccountApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesAppBranchInformationApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesAppChangeUserApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesChatListApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesCustomerCallApiFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesFileUploadApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesGetChatByIdApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesImageUploadApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesInsertMessageApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesLanguageListApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesOrderListApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory;
import com.rallemex.terminus.di.module.ApiModule_ProvidesVersionApiInterfaceFactory;
import com.rallemex.terminus.di.module.ManagerModule;
import com.rallemex.terminus.di.module.ManagerModule_ProvideUserAgentFactory;
import com.rallemex.terminus.di.module.ManagerModule_ProvidesApiManagerFactory;
import com.rallemex.terminus.di.module.ManagerModule_ProvidesDataManagerFactory;
import com.rallemex.terminus.di.module.ManagerModule_ProvidesResourceManagerFactory;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.views.BottomInfoView;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.ApiBundle;
import unnamed.AppContextHolder;
import unnamed.AppModule;
import unnamed.ApplicationFactory;
import unnamed.BottomInfoViewInjector;
import unnamed.ContextFactory;
import dagger.internal.DoubleCheck;
import unnamed.LocationSettings;
import unnamed.LocationSettingsInjector;
import unnamed.NetModule;
import unnamed.OkHttpClientFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.RetrofitFactory;
import unnamed.SharedPrefFactory;
import unnamed.UserAgentProvider;
import unnamed.UuidHelper;
import unnamed.UuidHelperFactory;

/**
 * Each getter delegates to one stored provider. Later providers capture references to earlier ones
 * when they are built, so reassigning one of these public fields would not reach the providers
 * already built from it.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<Application> providesApplicationProvider;

  public Provider<SpHelper> providesSharedPrefProvider;

  public Provider<UuidHelper> providesUuidHelperProvider;

  public Provider<UserAgentProvider> provideUserAgentProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  /**
   * The sixteen API providers are stored as their concrete factory types and, unlike most fields
   * here, are not wrapped in DoubleCheck. This class does no caching for them, so any reuse
   * depends on the factories themselves.
   */
  public ApiModule_ProvidesOrderListApiInterfaceFactory providesOrderListApiInterfaceProvider;

  public ApiModule_ProvidesAccountApiInterfaceFactory providesAccountApiInterfaceProvider;

  public ApiModule_ProvidesFileUploadApiInterfaceFactory providesFileUploadApiInterfaceProvider;

  public ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory
      providesOrderItemUpdateApiInterfaceProvider;

  public ApiModule_ProvidesAppChangeUserApiInterfaceFactory providesAppChangeUserApiInterfaceProvider;

  public ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory
      providesAppDriverLocationsApiInterfaceProvider;

  public ApiModule_ProvidesVersionApiInterfaceFactory providesVersionApiInterfaceProvider;

  public ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory
      providesAppGetCarTimesByOrderItemIdApiInterfaceProvider;

  public ApiModule_ProvidesChatListApiInterfaceFactory providesChatListApiInterfaceProvider;

  public ApiModule_ProvidesGetChatByIdApiInterfaceFactory providesGetChatByIdApiInterfaceProvider;

  public ApiModule_ProvidesInsertMessageApiInterfaceFactory
      providesInsertMessageApiInterfaceProvider;

  public ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory
      providesUnreadMessageCountApiInterfaceProvider;

  public ApiModule_ProvidesLanguageListApiInterfaceFactory providesLanguageListApiInterfaceProvider;

  public ApiModule_ProvidesAppBranchInformationApiInterfaceFactory
      providesAppBranchInformationApiInterfaceProvider;

  public ApiModule_ProvidesImageUploadApiInterfaceFactory providesImageUploadApiInterfaceProvider;

  public ApiModule_ProvidesCustomerCallApiFactory providesCustomerCallApiProvider;

  /**
   * This single cached ApiBundle is fed by all sixteen API providers. It is what getApiManager
   * returns and what the DataManager is built from.
   */
  public Provider<ApiBundle> providesApiManagerProvider;

  /**
   * The Context comes from its own AppModule factory, separate from the Application provider, and
   * feeds only the AppContextHolder provider.
   */
  public Provider<Context> provideApplicationContextProvider;

  public Provider<DataManager> providesDataManagerProvider;

  public Provider<AppContextHolder> providesResourceManagerProvider;

  /**
   * build() is the path that makes sure all four modules are set before initialize reads them.
   */
  public DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder; netModule and appModule must be set on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in dependency order. Each factory receives the current value of the provider
   * fields it takes, so every field must be assigned before any later factory uses it; moving the
   * Retrofit assignment below the API factories, for example, would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes every get() after the first return the same instance, creating it at most
    // once even when threads race.
    this.providesApplicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    this.providesSharedPrefProvider =
        DoubleCheck.provider(SharedPrefFactory.create(builder.appModule));

    // UuidHelper takes the shared-preferences provider, so that field must already be set.
    this.providesUuidHelperProvider =
        DoubleCheck.provider(UuidHelperFactory.create(builder.appModule, providesSharedPrefProvider));

    this.provideUserAgentProvider =
        DoubleCheck.provider(ManagerModule_ProvideUserAgentFactory.create(builder.managerModule));

    // The HTTP client takes the application, preferences, UUID helper and user-agent providers, so
    // all four must exist first; getClient returns this same cached client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.netModule,
                providesApplicationProvider,
                providesSharedPrefProvider,
                providesUuidHelperProvider,
                provideUserAgentProvider));

    // Retrofit is built on the cached client, and every API factory below shares this one Retrofit
    // provider.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));

    this.providesOrderListApiInterfaceProvider =
        ApiModule_ProvidesOrderListApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesAccountApiInterfaceProvider =
        ApiModule_ProvidesAccountApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesFileUploadApiInterfaceProvider =
        ApiModule_ProvidesFileUploadApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesOrderItemUpdateApiInterfaceProvider =
        ApiModule_ProvidesOrderItemUpdateApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesAppChangeUserApiInterfaceProvider =
        ApiModule_ProvidesAppChangeUserApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesAppDriverLocationsApiInterfaceProvider =
        ApiModule_ProvidesAppDriverLocationsApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesVersionApiInterfaceProvider =
        ApiModule_ProvidesVersionApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesAppGetCarTimesByOrderItemIdApiInterfaceProvider =
        ApiModule_ProvidesAppGetCarTimesByOrderItemIdApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesChatListApiInterfaceProvider =
        ApiModule_ProvidesChatListApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesGetChatByIdApiInterfaceProvider =
        ApiModule_ProvidesGetChatByIdApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesInsertMessageApiInterfaceProvider =
        ApiModule_ProvidesInsertMessageApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesUnreadMessageCountApiInterfaceProvider =
        ApiModule_ProvidesUnreadMessageCountApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesLanguageListApiInterfaceProvider =
        ApiModule_ProvidesLanguageListApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesAppBranchInformationApiInterfaceProvider =
        ApiModule_ProvidesAppBranchInformationApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesImageUploadApiInterfaceProvider =
        ApiModule_ProvidesImageUploadApiInterfaceFactory.create(
            builder.apiModule, provideRetrofitProvider);

    this.providesCustomerCallApiProvider =
        ApiModule_ProvidesCustomerCallApiFactory.create(builder.apiModule, provideRetrofitProvider);

    // Takes the manager module and all sixteen API providers and is cached, so one ApiBundle
    // serves the whole component.
    this.providesApiManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesApiManagerFactory.create(
                builder.managerModule,
                providesOrderListApiInterfaceProvider,
                providesAccountApiInterfaceProvider,
                providesFileUploadApiInterfaceProvider,
                providesOrderItemUpdateApiInterfaceProvider,
                providesAppChangeUserApiInterfaceProvider,
                providesAppDriverLocationsApiInterfaceProvider,
                providesVersionApiInterfaceProvider,
                providesAppGetCarTimesByOrderItemIdApiInterfaceProvider,
                providesChatListApiInterfaceProvider,
                providesGetChatByIdApiInterfaceProvider,
                providesInsertMessageApiInterfaceProvider,
                providesUnreadMessageCountApiInterfaceProvider,
                providesLanguageListApiInterfaceProvider,
                providesAppBranchInformationApiInterfaceProvider,
                providesImageUploadApiInterfaceProvider,
                providesCustomerCallApiProvider));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // Combines the cached ApiBundle and SpHelper into one cached DataManager, the object that both
    // inject methods below set.
    this.providesDataManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesDataManagerFactory.create(
                builder.managerModule, providesApiManagerProvider, providesSharedPrefProvider));

    // The AppContextHolder is built from the Context provider above and is returned by
    // getResourceManager.
    this.providesResourceManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvidesResourceManagerFactory.create(
                builder.managerModule, provideApplicationContextProvider));
  }

  /**
   * Getters forward to cached providers, so repeated calls return the same object; only the first
   * call runs the factory.
   */
  @Override
  public ApiBundle getApiManager() {
    return providesApiManagerProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public OkHttpClient getClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return providesDataManagerProvider.get();
  }

  @Override
  public AppContextHolder getResourceManager() {
    return providesResourceManagerProvider.get();
  }

  @Override
  public SpHelper getSp() {
    return providesSharedPrefProvider.get();
  }

  /**
   * Goes to injectLocationSettings, which sets only the data manager.
   */
  @Override
  public void inject(LocationSettings locationSettings) {
    injectLocationSettings(locationSettings);
  }

  /**
   * Gives the view the same cached DataManager that LocationSettings receives.
   */
  @Override
  public void inject(BottomInfoView bottomInfoView) {
    injectBottomInfoView(bottomInfoView);
  }

  /**
   * Sets the data manager through LocationSettingsInjector and returns the same instance; inject
   * ignores the returned value.
   */
  private LocationSettings injectLocationSettings(
      LocationSettings instance) {

    LocationSettingsInjector.injectDataManager(instance, providesDataManagerProvider.get());

    return instance;
  }

  /**
   * Works like injectLocationSettings, but for the view, through BottomInfoViewInjector.
   */
  private BottomInfoView injectBottomInfoView(BottomInfoView instance) {

    BottomInfoViewInjector.injectDataManager(instance, providesDataManagerProvider.get());

    return instance;
  }

  /** A builder for {@link DaggerAppComponent}. */
  public static final class Builder {
    /**
     * Modules may be set in any order before build(); a setter called twice keeps the last module.
     */
    public ApiModule apiModule;

    public AppModule appModule;

    public ManagerModule managerModule;

    public NetModule netModule;

    public Builder() {}

    /** @return A new AppComponent based on the builder's state. */
    public AppComponent build() {
      // ManagerModule and ApiModule get default instances when unset. NetModule and AppModule have
      // no default, so leaving either unset throws IllegalStateException naming the missing class.
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Passing the builder lets initialize read modules that are now non-null.
      return new DaggerAppComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // checkNotNull throws NullPointerException at once, so a null module never reaches build();
      // the other three setters follow the same rule.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
