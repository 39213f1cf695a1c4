package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

public final class ShapeAppearanceResolver {

  private ShapeAppearanceResolver() {}

  /** The sum of the elevations of the view's ancestors. */
  public static float getParentElevation(View view) {
    float elevation = 0;
    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
      elevation += ViewCompat.getElevation((View) parent);
    }
    return elevation;
  }
}
