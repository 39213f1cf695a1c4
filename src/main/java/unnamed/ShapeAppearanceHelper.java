package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShapeAppearanceHelper {

  /**
   * 0 and 1 select the two edge treatments. Any other value falls back to the default, so unknown
   * values never throw.
   */
  @NonNullValue
  public static ShapeTreatment createShapeModel(int shape) {
    switch (shape) {
      case 0:
        return new DefaultEdgeTreatment();
      case 1:
        return new AlternateEdgeTreatment();
      default:
        return createDefaultShape();
    }
  }

  @NonNullValue
  public static EdgeShape createEdgeTreatment() {
    return new EdgeShape();
  }

  @NonNullValue
  public static ShapeTreatment createDefaultShape() {
    return new DefaultEdgeTreatment();
  }

  /**
   * A background that isn't a ShapeBackgroundDrawable, including a null background, is left
   * unchanged.
   */
  public static void setElevation(@NonNullValue View view, float elevation) {
    Drawable drawable = view.getBackground();
    if (drawable instanceof ShapeBackgroundDrawable) {
      ShapeBackgroundDrawable shapeDrawable = (ShapeBackgroundDrawable) drawable;
      shapeDrawable.setElevation(elevation);
    }
  }

  /**
   * Updates the shadow of this view's background drawable.
   *
   * <p>Does nothing if the background drawable isn't a {@link ShapeBackgroundDrawable}.
   */
  public static void applyBackgroundShape(@NonNullValue View view) {
    Drawable drawable = view.getBackground();
    if (drawable instanceof ShapeBackgroundDrawable) {
      ShapeBackgroundDrawable shapeDrawable = (ShapeBackgroundDrawable) drawable;
      updateShadowForView(view, shapeDrawable);
    }
  }

  public static void updateShadowForView(
      @NonNullValue View view, @NonNullValue ShapeBackgroundDrawable shapeDrawable) {
    // Parent elevation is applied only when the drawable asks for it.
    if (shapeDrawable.shouldApplyParentElevation()) {
      shapeDrawable.setParentElevation(ShapeAppearanceResolver.getParentElevation(view));
    }
  }
}
