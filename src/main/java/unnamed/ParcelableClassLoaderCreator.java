package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableClassLoaderCreator implements Parcelable.ClassLoaderCreator<SavedState> {

  @Override
  @NonNullValue
  public SavedState[] newArray(int size) {
    return new SavedState[size];
  }

  @Override
  @NonNullValue
  public SavedState createFromParcel(@NonNullValue Parcel in, ClassLoader loader) {
    return new SavedState(in, loader);
  }

  @Override
  @NullableValue
  public SavedState createFromParcel(@NonNullValue Parcel in) {
    // Without a class loader, null is passed to SavedState. The other overload passes the caller's
    // loader.
    return new SavedState(in, null);
  }
}
