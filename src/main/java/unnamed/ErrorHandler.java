package unnamed;

import android.util.Log;
import android.widget.Toast;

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

    /**
     * Logs the error and tells the user in a toast; usable as the onError Consumer of a subscribe
     * observed on the main thread (ErrorHandler::handle).
     */
    public static void handle(Throwable throwable) {
        log(throwable);
        Toast.makeText(LocationSettings.getInstance(), String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}
