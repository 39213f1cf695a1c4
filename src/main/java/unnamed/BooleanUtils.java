package unnamed;

/**
 * Reads a Boolean that may be null.
 */
public final class BooleanUtils {

    private BooleanUtils() {
    }

    /** True only for Boolean.TRUE; null reads as false. */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
