/*
 * Guards the location work of AbsHomeFragment behind the coarse and fine location permissions. The
 * fragment starts with onLocationPermissionGrantedWithPermissionCheck and must pass its permission
 * results to onRequestPermissionsResult, where request code 0 ties the answer back to this check.
 * When a rationale is due, the fragment gets a PermissionRequest: proceed asks the system, and
 * cancel counts as a denial.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs AbsHomeFragment.onLocationPermissionGranted once both location permissions are granted;
 * otherwise asks for them (with the rationale first when Android says so) and routes the answer to
 * the denied or never-ask-again handler.
 */
public final class AbsHomeFragmentPermissionsDispatcher {
  /**
   * Must be the code passed to requestPermissions, so that onRequestPermissionsResult can
   * recognise the answer.
   */
  private static final int REQUEST_ONLOCATIONPERMISSIONGRANTED = 0;

  private static final String[] PERMISSION_ONLOCATIONPERMISSIONGRANTED = new String[] {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};

  private AbsHomeFragmentPermissionsDispatcher() {
  }

  public static void onLocationPermissionGrantedWithPermissionCheck(@NonNull AbsHomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_ONLOCATIONPERMISSIONGRANTED)) {
      target.onLocationPermissionGranted();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONLOCATIONPERMISSIONGRANTED)) {
        target.onPermissionRequest(new AbsHomeFragmentOnLocationPermissionGrantedPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONGRANTED, REQUEST_ONLOCATIONPERMISSIONGRANTED);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull AbsHomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONLOCATIONPERMISSIONGRANTED:
      // Holds only when every returned result is a grant; one denied permission of the two sends
      // control to the else branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onLocationPermissionGranted();
      } else {
        // After a denial, a rationale no longer being due means the user chose not to be asked
        // again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONLOCATIONPERMISSIONGRANTED)) {
          target.onLocationPermissionNeverAskAgain();
        } else {
          target.onLocationPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class AbsHomeFragmentOnLocationPermissionGrantedPermissionRequest implements PermissionRequest {
    /**
     * Weak, so a rationale dialog left open does not keep the fragment alive; once the fragment is
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<AbsHomeFragment> weakTarget;

    private AbsHomeFragmentOnLocationPermissionGrantedPermissionRequest(@NonNull AbsHomeFragment target) {
      this.weakTarget = new WeakReference<AbsHomeFragment>(target);
    }

    @Override
    public void proceed() {
      AbsHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONGRANTED, REQUEST_ONLOCATIONPERMISSIONGRANTED);
    }

    @Override
    public void cancel() {
      AbsHomeFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
