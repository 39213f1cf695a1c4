package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet in which the driver picks the navigation app.
 */
public class NavigationBottomDialog extends BottomSheetDialog {

    public NavigationBottomDialog(Context context) {
        super(context);
    }
}
