package unnamed;

import android.util.Log;

/**
 * Where errors of background streams end.
 */
public final class ErrorHandler {

    public static final String TAG = "ErrorHandler";

    private ErrorHandler() {
    }

    /**
     * Logs the error; usable as the onError Consumer of a subscribe (ErrorHandler::log).
     */
    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
