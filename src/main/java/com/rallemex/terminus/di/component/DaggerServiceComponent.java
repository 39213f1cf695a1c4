/*
 * Sets the data manager of four location and boot services using an AppComponent given through its
 * Builder. build() requires that AppComponent, and initialize copies it into a field. Each inject
 * method then asks it for the DataManager at call time and passes the result to that service's
 * injector. Nothing is cached here; any caching belongs to the AppComponent.
 */
package com.rallemex.terminus.di.component;

import com.rallemex.terminus.di.module.ServiceModule;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.service.BootReceiverService;
import com.rallemex.terminus.service.FusedLocationService;
import com.rallemex.terminus.service.GpsProviderReceiverService;
import com.rallemex.terminus.service.NewGpsService;

import unnamed.BootReceiverServiceInjector;
import unnamed.FusedLocationServiceInjector;
import unnamed.GpsProviderReceiverServiceInjector;
import unnamed.NewGpsServiceInjector;
import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  public AppComponent appComponent;

  public DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the AppComponent is kept; the ServiceModule is never stored.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(NewGpsService newGpsService) {
    injectNewGpsService(newGpsService);
  }

  @Override
  public void inject(BootReceiverService bootReceiverService) {
    injectBootReceiverService(bootReceiverService);
  }

  @Override
  public void inject(GpsProviderReceiverService gpsProviderReceiverService) {
    injectGpsProviderReceiverService(gpsProviderReceiverService);
  }

  @Override
  public void inject(FusedLocationService fusedLocationService) {
    injectFusedLocationService(fusedLocationService);
  }

  private NewGpsService injectNewGpsService(NewGpsService instance) {

    // Fetches the DataManager anew on every injection and throws NullPointerException with the
    // given message if the AppComponent returns null. With DaggerAppComponent this is its cached
    // instance, so all four services share one DataManager.
    NewGpsServiceInjector.injectDataManager(
        instance, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private BootReceiverService injectBootReceiverService(BootReceiverService instance) {

    // Same fetch and null check as for NewGpsService; only the injector class differs.
    BootReceiverServiceInjector.injectDataManager(
        instance, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private GpsProviderReceiverService injectGpsProviderReceiverService(
      GpsProviderReceiverService instance) {

    GpsProviderReceiverServiceInjector.injectDataManager(
        instance, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private FusedLocationService injectFusedLocationService(
      FusedLocationService instance) {

    FusedLocationServiceInjector.injectDataManager(
        instance, Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /** A builder for {@link DaggerServiceComponent}. */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {}

    /** @return A new ServiceComponent based on the builder's state. */
    public ServiceComponent build() {
      // A missing AppComponent is the only failure at build time; serviceModule can be skipped.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, and a later call replaces the earlier
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated The module is only checked for null and is not used otherwise.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
