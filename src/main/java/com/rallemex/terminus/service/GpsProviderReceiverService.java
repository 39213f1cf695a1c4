package com.rallemex.terminus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallemex.terminus.di.component.DaggerServiceComponent;
import com.rallemex.terminus.manager.DataManager;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.LocationSettings;

/**
 * When the location providers change (e.g. GPS switched on again), applies the tracking state
 * again for a logged-in user (a saved user id, DataManager.getUserId).
 */
public class GpsProviderReceiverService extends BroadcastReceiver {

    @Inject
    public DataManager dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        DaggerServiceComponent.builder()
                .appComponent(((LocationSettings) context.getApplicationContext()).getAppComponent())
                .build()
                .inject(this);
        dataManager.getUserId()
                .filter(userId -> userId != 0)
                .subscribe(userId -> NewGpsService.update(context), ErrorHandler::log);
    }
}
