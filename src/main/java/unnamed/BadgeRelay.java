package unnamed;

import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * The unread-message badge: true while there are unread messages.
 */
public final class BadgeRelay {

    private static BehaviorRelay<Boolean> relay = BehaviorRelay.create();

    private BadgeRelay() {
    }

    public static synchronized BehaviorRelay<Boolean> get() {
        return relay;
    }

    /**
     * Clears the badge of the current subscribers and starts a new relay with no value.
     */
    public static synchronized void reset() {
        relay.accept(false);
        relay = BehaviorRelay.create();
    }
}
