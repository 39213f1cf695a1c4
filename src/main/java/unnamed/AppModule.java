/*
 * Dagger module built around the Application passed to its constructor: it binds that object both
 * as Application and as the @ApplicationContext Context, and builds one SpHelper and one
 * UuidHelper from it, each scoped @Singleton.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.rallemex.codebase.di.ApplicationContext;
import com.rallemex.codebase.helper.SpHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application and what is built from it alone: its context, the stored settings and the
 * installation id.
 */
@Module
public class AppModule {

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides @Singleton @ApplicationContext
    public Context provideContext() {
        return application;
    }

    @Provides @Singleton
    public SpHelper provideSharedPref() {
        return new SpHelper(application);
    }

    /**
     * Dagger passes in the SpHelper from provideSharedPref, so the id helper uses the same stored
     * settings instance as the rest of the graph.
     */
    @Provides @Singleton
    public UuidHelper provideUuidHelper(SpHelper spHelper) {
        return new UuidHelper(spHelper);
    }
}
