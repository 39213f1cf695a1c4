package unnamed;

import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.views.BottomInfoView;

/**
 * Sets the injected members of {@link BottomInfoView}; DaggerAppComponent calls it.
 */
public final class BottomInfoViewInjector {

  private BottomInfoViewInjector() {
  }

  public static void injectDataManager(BottomInfoView instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
