/*
 * Offsets are measured from the position last recorded by saveLayout. If layout moves the view,
 * saveLayout has to run again before offsets are applied. The setters store a target and call
 * applyOffsets, which corrects both directions at once.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Applies top and left offsets to a view relative to its saved layout position;
 * each direction can be enabled or disabled.
 */
public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int targetTopOffset;
    public int targetLeftOffset;

    /**
     * Both directions start enabled. Disabling one blocks its setter but not applyOffsets, which
     * still applies both stored targets, and it does not undo an offset already in place.
     */
    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Moves the view by the gap between the target and the current shift. With layoutTop 100, top
     * now 110 and target 25, the view moves down 15, to 125.
     */
    public void applyOffsets() {
        ViewCompat.offsetTopAndBottom(
                view,
                targetTopOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(
                view,
                targetLeftOffset - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getTargetTopOffset() {
        return targetTopOffset;
    }

    public boolean isVerticalEnabled() {
        return verticalEnabled;
    }

    public boolean isHorizontalEnabled() {
        return horizontalEnabled;
    }

    public void saveLayout() {
        this.layoutTop = view.getTop();
        this.layoutLeft = view.getLeft();
    }

    /**
     * Returns true only when the view was moved. It returns false when vertical offsets are off or
     * the value is unchanged.
     */
    public boolean setTopOffset(int offset) {
        if (verticalEnabled && targetTopOffset != offset) {
            targetTopOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    public boolean setLeftOffset(int offset) {
        if (horizontalEnabled && targetLeftOffset != offset) {
            targetLeftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTargetLeftOffset() {
        return targetLeftOffset;
    }

    public void setVerticalEnabled(boolean enabled) {
        verticalEnabled = enabled;
    }

    public void setHorizontalEnabled(boolean enabled) {
        horizontalEnabled = enabled;
    }
}
