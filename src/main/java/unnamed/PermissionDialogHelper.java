package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

import permissions.dispatcher.PermissionRequest;

/**
 * The dialogs of the runtime permission flow; message is the screen's explanation of what the
 * permission is for.
 */
public final class PermissionDialogHelper {

    private PermissionDialogHelper() {
    }

    /** Why the permission is asked: OK goes on with the request, Cancel drops it. */
    public static void showRationale(Context context, @StringRes int message, PermissionRequest request) {
        new MaterialDialog.Builder(context)
                .content(message)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> request.proceed())
                .onNegative((dialog, which) -> request.cancel())
                .show();
    }

    /** The same as showRationale. */
    public static void showRationaleDialog(Context context, @StringRes int message, PermissionRequest request) {
        showRationale(context, message, request);
    }

    /** The permission was refused: says what it is needed for. */
    public static void showPermissionDenied(Context context, @StringRes int message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    /** The same as showPermissionDenied. */
    public static void showPermissionDialog(Context context, @StringRes int message) {
        showPermissionDenied(context, message);
    }

    /** The same as showPermissionDenied. */
    public static void showPermissionWarning(Context context, @StringRes int message) {
        showPermissionDenied(context, message);
    }
}
