/*
 * Guards the location login behind both location permissions. The fragment starts with
 * loginWithLocationWithPermissionCheck. It must forward its own permission results to
 * onRequestPermissionsResult, where request code 0 routes the answer to loginWithLocation or to a
 * denial handler. When a rationale is shown first, the fragment gets a PermissionRequest, and its
 * proceed or cancel resumes the flow.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.rallemex.terminus.ui.home.loginfragment.LoginFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs LoginFragment.loginWithLocation once both location permissions are granted; otherwise asks
 * for them (with the rationale first when Android says so) and routes the answer to the denied or
 * never-ask-again handler.
 */
public final class LoginFragmentPermissionsDispatcher {
  private static final int REQUEST_LOGINWITHLOCATION = 0;

  /**
   * Both entries must be granted; a grant of only coarse location still counts as missing.
   */
  private static final String[] PERMISSION_LOGINWITHLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};

  private LoginFragmentPermissionsDispatcher() {
  }

  public static void loginWithLocationWithPermissionCheck(@NonNull LoginFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_LOGINWITHLOCATION)) {
      target.loginWithLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOGINWITHLOCATION)) {
        target.onLocationPermissionRationale(new LoginFragmentLoginWithLocationPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_LOGINWITHLOCATION, REQUEST_LOGINWITHLOCATION);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull LoginFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOGINWITHLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loginWithLocation();
      } else {
        // After a denial, if Android no longer wants a rationale shown, the user chose never to be
        // asked again; otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOGINWITHLOCATION)) {
          target.onLocationPermissionNeverAskAgain();
        } else {
          target.onLocationPermissionDenied();
        }
      }
      break;
      // Codes from other permission requests are ignored here.
      default:
      break;
    }
  }

  private static final class LoginFragmentLoginWithLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed fragment alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<LoginFragment> weakTarget;

    private LoginFragmentLoginWithLocationPermissionRequest(@NonNull LoginFragment target) {
      this.weakTarget = new WeakReference<LoginFragment>(target);
    }

    @Override
    public void proceed() {
      LoginFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_LOGINWITHLOCATION, REQUEST_LOGINWITHLOCATION);
    }

    @Override
    public void cancel() {
      LoginFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
