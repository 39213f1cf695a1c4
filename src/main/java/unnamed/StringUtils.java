package unnamed;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** Holds something besides white space. */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
