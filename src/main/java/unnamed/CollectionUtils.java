/*
 * Static collection checks: isNotEmpty is false for a null collection as well as for an empty one.
 */
package unnamed;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
