package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Small view setters that accept a missing (null) view, e.g. an optional binding.
 */
public class ViewUtils {

    /** VISIBLE when show is true, otherwise hiddenVisibility (GONE or INVISIBLE). */
    public static void showOrHide(View view, int hiddenVisibility, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : hiddenVisibility);
        }
    }

    /** VISIBLE or GONE. */
    public static void setVisible(View view, boolean visible) {
        showOrHide(view, View.GONE, visible);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
