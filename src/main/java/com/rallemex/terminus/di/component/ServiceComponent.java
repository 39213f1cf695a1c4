/*
 * Declares the service-level component. It draws objects from AppComponent's getters, lists
 * ServiceModule, carries the PerService scope, and offers one inject method per service type.
 * DaggerServiceComponent implements it by setting each service's data manager.
 */
package com.rallemex.terminus.di.component;

import com.rallemex.codebase.di.PerService;
import com.rallemex.terminus.di.module.ServiceModule;
import com.rallemex.terminus.service.BootReceiverService;
import com.rallemex.terminus.service.FusedLocationService;
import com.rallemex.terminus.service.GpsProviderReceiverService;
import com.rallemex.terminus.service.NewGpsService;

import dagger.Component;

@PerService
@Component(
    dependencies = AppComponent.class,
    modules = ServiceModule.class
)
public interface ServiceComponent {
    void inject(NewGpsService newGpsService);
    void inject(BootReceiverService bootReceiverService);
    void inject(GpsProviderReceiverService gpsProviderReceiverService);
    void inject(FusedLocationService fusedLocationService);
}
