/*
 * Dagger module that binds the Activity passed to its constructor as the @ActivityContext Context,
 * returning that same instance on every request.
 */
package com.rallemex.terminus.di.module;

import android.app.Activity;
import android.content.Context;

import com.rallemex.codebase.di.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    public final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityContext
    public Context provideContext() {
        return mActivity;
    }
}
