package com.rallemex.terminus.ui.franchise;

import com.rallemex.terminus.manager.DataManager;

/**
 * Sets the injected members of {@link FranchiseActivity}; DaggerActivityComponent calls it.
 */
public final class FranchiseActivityInjector {

  private FranchiseActivityInjector() {
  }

  public static void injectDataManager(FranchiseActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
