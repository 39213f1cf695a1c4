/*
 * Handles one broadcast in three steps: it injects its DataManager through a newly built service
 * component, reads the stored user id and, only when that id is not 0, turns tracking on and
 * records whether fine location permission is held.
 */
package com.rallemex.terminus.service;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.rallemex.terminus.di.component.DaggerServiceComponent;
import com.rallemex.terminus.manager.DataManager;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.LocationSettings;

/**
 * After the device starts, a user still logged in (a saved user id, DataManager.getUserId)
 * is tracked again when the location permission is granted.
 */
public class BootReceiverService extends BroadcastReceiver {

    /**
     * Null until inject(this) runs at the start of onReceive.
     */
    @Inject
    public DataManager dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so dependencies are injected on every broadcast; the
        // cast requires the application class to be a LocationSettings.
        DaggerServiceComponent.builder()
                .appComponent(((LocationSettings) context.getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
        // A stored id of 0 means no user is logged in, and then nothing is changed.
        dataManager.getUserId()
                .filter(userId -> userId != 0)
                .subscribe(userId -> {
                    LocationSettings.setEnabled(true);
                    // Only records the flag; NewGpsService.update reads both flags when it decides
                    // whether to start tracking.
                    LocationSettings.setLocationPermissionGranted(ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                }, ErrorHandler::log);
    }
}
