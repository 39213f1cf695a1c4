package unnamed;

import android.os.Bundle;

/**
 * Checks on a screen's extras; isNotNull is ObjectUtils'.
 */
public final class BundleChecker extends ObjectUtils {

    private BundleChecker() {
    }

    /** A bundle that exists and holds at least one entry. */
    public static boolean isNotEmpty(Bundle bundle) {
        return bundle != null && !bundle.isEmpty();
    }

    /** The same as isNotEmpty. */
    public static boolean isValid(Bundle bundle) {
        return isNotEmpty(bundle);
    }
}
