/*
 * Singleton-scoped root built from four modules: its getters are provision methods that dependent
 * components call, and its two inject methods fill the @Inject fields of objects Dagger did not
 * create.
 */
package com.rallemex.terminus.di.component;

import android.content.Context;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.di.module.ApiModule;
import com.rallemex.terminus.di.module.ManagerModule;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.views.BottomInfoView;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;
import unnamed.ApiBundle;
import unnamed.AppContextHolder;
import unnamed.AppModule;
import unnamed.LocationSettings;
import unnamed.NetModule;

/**
 * The application-wide graph (DaggerAppComponent). The getters are what the activity, fragment
 * and service components take from it.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class, ApiModule.class, ManagerModule.class})
public interface AppComponent {
    ApiBundle getApiManager();

    Context getApplicationContext();

    OkHttpClient getClient();

    DataManager getDataManager();

    AppContextHolder getResourceManager();

    SpHelper getSp();

    // LocationSettings is the Application whose getAppComponent() the screens cast to, so it
    // injects itself here.
    void inject(LocationSettings locationSettings);

    void inject(BottomInfoView bottomInfoView);
}
