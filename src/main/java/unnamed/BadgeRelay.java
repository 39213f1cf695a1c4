package unnamed;

/**
 * The unread-message badge: true while there are unread messages.
 */
public final class BadgeRelay {

    private static Observable2<Boolean> relay = Observable2.create();

    private BadgeRelay() {
    }

    public static synchronized Observable2<Boolean> get() {
        return relay;
    }

    /**
     * Clears the badge of the current subscribers and starts a new relay with no value.
     */
    public static synchronized void reset() {
        relay.accept(false);
        relay = Observable2.create();
    }
}
