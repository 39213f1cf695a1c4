package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * A shape background with an elevation of its own and, when it applies it, the elevation of
 * the views above it.
 */
public class ShapeBackgroundDrawable extends GradientDrawable {
  public final boolean applyParentElevation;
  public float elevation;
  public float parentElevation;

  public ShapeBackgroundDrawable(boolean applyParentElevation) {
    this.applyParentElevation = applyParentElevation;
  }

  public boolean shouldApplyParentElevation() {
    return applyParentElevation;
  }

  public void setElevation(float elevation) {
    this.elevation = elevation;
    invalidateSelf();
  }

  public void setParentElevation(float parentElevation) {
    this.parentElevation = parentElevation;
    invalidateSelf();
  }
}
