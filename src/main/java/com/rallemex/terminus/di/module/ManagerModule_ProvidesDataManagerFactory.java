/*
 * Builds a DataManager for Dagger by passing an ApiBundle and an SpHelper to
 * ManagerModule.provideDataManager. The constructor and create only store the module and the two
 * providers. Each get() resolves both providers through provideInstance and then calls the module
 * through proxyProvidesDataManager, which rejects a null result. No instance is kept, so every
 * get() asks both providers and the module again.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.manager.DataManager;

import unnamed.ApiBundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  public final ManagerModule module;

  /**
   * Supplies the ApiBundle, the same type that ManagerModule_ProvidesApiManagerFactory produces.
   * It is resolved again on every get().
   */
  public final Provider<ApiBundle> pApiManagerProvider;

  public final Provider<SpHelper> pSpHelperProvider;

  public ManagerModule_ProvidesDataManagerFactory(ManagerModule module,
      Provider<ApiBundle> pApiManagerProvider, Provider<SpHelper> pSpHelperProvider) {
    this.module = module;
    this.pApiManagerProvider = pApiManagerProvider;
    this.pSpHelperProvider = pSpHelperProvider;
  }

  @Override
  public DataManager get() {
    DataManager instance = provideInstance(module, pApiManagerProvider, pSpHelperProvider);
    return instance;
  }

  public static ManagerModule_ProvidesDataManagerFactory create(ManagerModule module,
      Provider<ApiBundle> pApiManagerProvider, Provider<SpHelper> pSpHelperProvider) {
    return new ManagerModule_ProvidesDataManagerFactory(module, pApiManagerProvider, pSpHelperProvider);
  }

  public static DataManager provideInstance(ManagerModule module,
      Provider<ApiBundle> pApiManagerProvider, Provider<SpHelper> pSpHelperProvider) {
    // The ApiBundle is resolved before the SpHelper, so a failure there ends the call before the
    // SpHelper provider is asked.
    return proxyProvidesDataManager(module, pApiManagerProvider.get(), pSpHelperProvider.get());
  }

  public static DataManager proxyProvidesDataManager(ManagerModule instance, ApiBundle apiManager,
      SpHelper spHelper) {
    DataManager dataManager = instance.provideDataManager(apiManager, spHelper);
    Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable @Provides method");
    return dataManager;
  }
}
