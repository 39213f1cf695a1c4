package unnamed;

import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.BootReceiverService;

/**
 * Sets the injected members of {@link BootReceiverService}; DaggerServiceComponent calls it.
 */
public final class BootReceiverServiceInjector {

  private BootReceiverServiceInjector() {
  }

  public static void injectDataManager(BootReceiverService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
