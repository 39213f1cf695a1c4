package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Whether the device has a camera app that takes ACTION_IMAGE_CAPTURE directly.
 */
public final class CameraSupport {

    private CameraSupport() {
    }

    public static boolean isAvailable() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(LocationSettings.getInstance().getPackageManager()) != null;
    }
}
