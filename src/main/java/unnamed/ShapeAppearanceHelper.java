package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

public class ShapeAppearanceHelper {

  /**
   * 0 and 1 select the two corner treatments. Any other value falls back to the default, so unknown
   * values never throw.
   */
  @NonNull
  public static CornerTreatment createShapeModel(int shape) {
    switch (shape) {
      case 0:
        return new RoundedCornerTreatment();
      case 1:
        return new CutCornerTreatment();
      default:
        return createDefaultShape();
    }
  }

  @NonNull
  public static EdgeTreatment createEdgeTreatment() {
    return new EdgeTreatment();
  }

  @NonNull
  public static CornerTreatment createDefaultShape() {
    return new RoundedCornerTreatment();
  }

  /**
   * A background that isn't a MaterialShapeDrawable, including a null background, is left
   * unchanged.
   */
  public static void setElevation(@NonNull View view, float elevation) {
    Drawable drawable = view.getBackground();
    if (drawable instanceof MaterialShapeDrawable) {
      MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) drawable;
      shapeDrawable.setElevation(elevation);
    }
  }

  /**
   * Updates the shadow of this view's background drawable.
   *
   * <p>Does nothing if the background drawable isn't a {@link MaterialShapeDrawable}.
   */
  public static void applyBackgroundShape(@NonNull View view) {
    Drawable drawable = view.getBackground();
    if (drawable instanceof MaterialShapeDrawable) {
      MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) drawable;
      updateShadowForView(view, shapeDrawable);
    }
  }

  public static void updateShadowForView(
      @NonNull View view, @NonNull MaterialShapeDrawable shapeDrawable) {
    // Parent elevation is applied only when the drawable asks for it.
    if (shapeDrawable.isElevationOverlayEnabled()) {
      shapeDrawable.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
    }
  }
}
