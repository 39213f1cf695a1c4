/*
 * Rebuilds SavedState from a Parcel and allocates SavedState arrays; Android uses this creator to
 * restore that state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableClassLoaderCreator implements Parcelable.ClassLoaderCreator<SavedState> {

  @Override
  @NonNull
  public SavedState[] newArray(int size) {
    return new SavedState[size];
  }

  @Override
  @NonNull
  public SavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
    return new SavedState(in, loader);
  }

  @Override
  @Nullable
  public SavedState createFromParcel(@NonNull Parcel in) {
    // Calls the same constructor as above with a null class loader.
    return new SavedState(in, null);
  }
}
