package unnamed;

/**
 * Checks the listener a fragment takes from its host when it is attached.
 */
public final class ListenerValidator {

    private ListenerValidator() {
    }

    /** Throws IllegalStateException when the host gave no listener. */
    public static void validate(Object listener) {
        if (listener == null) {
            throw new IllegalStateException("The host must provide the fragment's listener");
        }
    }

    /** The same as validate. */
    public static void checkNotNull(Object listener) {
        validate(listener);
    }
}
