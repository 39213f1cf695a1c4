package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers of the app. Each call goes through Schedulers/AndroidSchedulers, so tests can swap
 * them with RxJavaPlugins/RxAndroidPlugins.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    /**
     * For network and disk work.
     */
    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
