package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.customview.view.AbsSavedState;

/**
 * A view's saved state that keeps its parent's state; read back through
 * ParcelableClassLoaderCreator with the loader that can load that parent state.
 */
public class SavedState extends AbsSavedState {
  public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableClassLoaderCreator();

  public SavedState(Parcelable superState) {
    super(superState);
  }

  public SavedState(Parcel in, @Nullable ClassLoader loader) {
    super(in, loader);
  }
}
