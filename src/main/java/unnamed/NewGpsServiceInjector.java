package unnamed;

import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.NewGpsService;

/**
 * Sets the injected members of {@link NewGpsService}; DaggerServiceComponent calls it.
 */
public final class NewGpsServiceInjector {

  private NewGpsServiceInjector() {
  }

  public static void injectDataManager(NewGpsService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
