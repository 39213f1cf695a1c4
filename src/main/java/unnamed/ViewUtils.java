package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Small view setters that accept a missing (null) view, e.g. an optional binding.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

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

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** Opens the drawer at gravity (e.g. Gravity.START). */
    public static void openDrawer(DrawerLayout drawerLayout, int gravity) {
        drawerLayout.openDrawer(gravity);
    }
}
