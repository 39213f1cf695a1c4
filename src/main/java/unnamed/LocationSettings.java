package unnamed;

import android.app.Application;

import com.rallemex.terminus.di.component.AppComponent;
import com.rallemex.terminus.di.component.DaggerAppComponent;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.NewGpsService;

import javax.inject.Inject;

/**
 * The application (named in the manifest). onCreate builds the application graph and injects
 * itself. The static flags say whether location tracking is on (set at login) and whether the
 * location permission was granted (set by home); each change starts or stops location tracking
 * (NewGpsService.update).
 */
public class LocationSettings extends Application {

    private static LocationSettings instance;

    private static boolean enabled;

    private static boolean locationPermissionGranted;

    @Inject
    public DataManager dataManager;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
        appComponent.inject(this);
    }

    /** The running application, for code that has no Context of its own. */
    public static LocationSettings getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        LocationSettings.enabled = enabled;
        NewGpsService.update(instance);
    }

    public static boolean isLocationPermissionGranted() {
        return locationPermissionGranted;
    }

    public static void setLocationPermissionGranted(boolean granted) {
        locationPermissionGranted = granted;
        NewGpsService.update(instance);
    }
}
