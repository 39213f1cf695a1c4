package unnamed;

import io.reactivex.ObservableTransformer;

/**
 * Work on the background scheduler, answers on the main thread.
 */
public final class SchedulerTransformers {

    private SchedulerTransformers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.ui());
    }

    /**
     * The same as applySchedulers.
     */
    public static <T> ObservableTransformer<T, T> applyDefaultSchedulers() {
        return applySchedulers();
    }
}
