package unnamed;

import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.GpsProviderReceiverService;

/**
 * Sets the injected members of {@link GpsProviderReceiverService}; DaggerServiceComponent calls it.
 */
public final class GpsProviderReceiverServiceInjector {

  private GpsProviderReceiverServiceInjector() {
  }

  public static void injectDataManager(GpsProviderReceiverService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
