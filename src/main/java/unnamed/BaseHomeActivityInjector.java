package unnamed;

import com.rallemex.terminus.manager.DataManager;

/**
 * Sets the injected members of {@link BaseHomeActivity}; DaggerActivityComponent calls it.
 */
public final class BaseHomeActivityInjector {

  private BaseHomeActivityInjector() {
  }

  public static void injectDataManager(BaseHomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
