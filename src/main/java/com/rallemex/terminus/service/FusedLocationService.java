package com.rallemex.terminus.service;

import android.location.LocationManager;

import com.rallemex.terminus.di.component.ServiceComponent;

/**
 * NewGpsService on the framework's fused provider (GPS, network and other sources combined), used
 * where the device has it.
 */
public class FusedLocationService extends NewGpsService {

    @Override
    public String provider() {
        return LocationManager.FUSED_PROVIDER;
    }

    @Override
    public void inject(ServiceComponent component) {
        component.inject(this);
    }
}
