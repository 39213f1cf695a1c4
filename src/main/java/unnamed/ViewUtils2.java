package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * ViewUtils' setters and a few more.
 */
public final class ViewUtils2 extends ViewUtils {

    private ViewUtils2() {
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
