package unnamed;

import com.rallemex.terminus.manager.DataManager;

/**
 * Sets the injected members of {@link LocationSettings}; DaggerAppComponent calls it.
 */
public final class LocationSettingsInjector {

  private LocationSettingsInjector() {
  }

  public static void injectDataManager(LocationSettings instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
