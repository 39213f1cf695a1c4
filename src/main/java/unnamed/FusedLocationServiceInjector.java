package unnamed;

import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.FusedLocationService;

/**
 * Sets the injected members of {@link FusedLocationService}; DaggerServiceComponent calls it.
 */
public final class FusedLocationServiceInjector {

  private FusedLocationServiceInjector() {
  }

  public static void injectDataManager(FusedLocationService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
