/*
 * Runs as a started service that registers itself with LocationManager in onCreate and unregisters
 * in onDestroy. Each fix becomes a LocationRequest posted on a background scheduler, and its
 * subscription is held in a CompositeDisposable that is cleared on destroy. The static update() is
 * the switch: it picks this class or its fused subclass and starts or stops it according to the
 * two LocationSettings flags. Subclasses override only provider() and inject().
 */
package com.rallemex.terminus.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.rallemex.terminus.di.component.DaggerServiceComponent;
import com.rallemex.terminus.di.component.ServiceComponent;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.location.LocationRequest;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.LocationSettings;
import unnamed.SchedulerProvider;

/**
 * Location tracking: while it runs, every fix of its provider (GPS here) is sent to the backend as
 * the driver's location (DataManager.sendLocation). update() starts it, or FusedLocationService
 * where the device has the fused provider, while LocationSettings says tracking is enabled (at
 * login) and the location permission is granted (home), and stops it otherwise.
 */
public class NewGpsService extends Service implements LocationListener {

    /**
     * Passed to requestLocationUpdates as the minimum time (30 s) and the minimum distance (10 m)
     * between updates; raising either value sends locations less often.
     */
    public static final long MIN_TIME_MS = 30_000;
    public static final float MIN_DISTANCE_M = 10;

    /**
     * Injected in onCreate through inject(), before any fix can reach onLocationChanged.
     */
    @Inject
    public DataManager dataManager;

    /**
     * Holds each pending send so onDestroy can dispose of them; clear() still allows later adds,
     * unlike dispose().
     */
    private final CompositeDisposable sends = new CompositeDisposable();

    /**
     * Set in onCreate; onDestroy uses it to remove the listener.
     */
    private LocationManager locationManager;

    /**
     * Reads the flags only at call time, so it has to be called again after either flag changes;
     * calling startService on a running service only delivers another onStartCommand.
     */
    public static void update(Context context) {
        // A null context is ignored.
        if (context == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean fused = manager.getAllProviders().contains(LocationManager.FUSED_PROVIDER);
        // Starting and stopping both target the same class, chosen by whether the device lists the
        // fused provider.
        Intent intent = new Intent(context, fused ? FusedLocationService.class : NewGpsService.class);
        // Both flags must be true; for example, tracking enabled with the permission flag false
        // stops the service.
        if (LocationSettings.isEnabled() && LocationSettings.isLocationPermissionGranted()) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    /** The provider whose fixes are sent. */
    public String provider() {
        // Overridden by FusedLocationService; onCreate registers with whatever this method
        // returns.
        return LocationManager.GPS_PROVIDER;
    }

    /**
     * Overridable because Dagger members injection works on the static type, so the subclass
     * passes itself as its own type.
     */
    public void inject(ServiceComponent component) {
        component.inject(this);
    }

    @SuppressLint("MissingPermission") // started only while LocationSettings says it is granted
    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before registering the listener, since every fix uses dataManager.
        inject(DaggerServiceComponent.builder()
                .appComponent(((LocationSettings) getApplication()).getAppComponent())
                .build());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Registered without a looper from onCreate, so callbacks arrive on the main thread;
        // onLocationChanged moves the network send off it.
        locationManager.requestLocationUpdates(provider(), MIN_TIME_MS, MIN_DISTANCE_M, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to re-create the service after it is killed, and onCreate
        // then registers the listener again.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        // One request per fix; errors are only logged, so a failed send is not retried.
        sends.add(dataManager.sendLocation(new LocationRequest(location.getLatitude(), location.getLongitude()))
                .subscribeOn(SchedulerProvider.background())
                .subscribe(response -> { }, ErrorHandler::log));
    }

    /**
     * Provider state changes need nothing here; GpsProviderReceiverService calls update() when
     * providers change.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no fix can add a send after the clear.
        locationManager.removeUpdates(this);
        // Disposes of sends still in flight, so their results are dropped.
        sends.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
