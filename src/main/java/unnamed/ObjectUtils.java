package unnamed;

/**
 * Null checks used in conditions.
 */
public class ObjectUtils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
