package unnamed;

/**
 * Hands a chosen store (website) and status to the home screen, which registers itself with register()
 * and reloads its counts for them. The latest registration wins.
 */
public final class StoreStatusBus {

    public interface StoreStatusListener {
        void onStoreStatus(int storeId, int statusId);
    }

    private static StoreStatusListener listener;

    private StoreStatusBus() {
    }

    public static void register(StoreStatusListener storeStatusListener) {
        listener = storeStatusListener;
    }

    /** Passes the store and status to the registered screen, if any. */
    public static void post(int storeId, int statusId) {
        if (listener != null) {
            listener.onStoreStatus(storeId, statusId);
        }
    }
}
