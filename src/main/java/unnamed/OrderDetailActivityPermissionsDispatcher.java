/*
 * Runs an order-detail action that needs the camera or phone permission. If the permission is
 * held, the action runs at once. Otherwise the activity shows its rationale with a request object,
 * or the system is asked directly. The activity must pass each permission result to
 * onRequestPermissionsResult. It matches the request code (0 camera, 1 phone) and runs the action
 * on a grant; on a refusal it reports never-ask or denied. The phone action's selection waits in
 * the static PENDING_CALLPHONEAT until that result arrives; the camera action has no argument, so
 * nothing is kept for it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The permission dispatcher of OrderDetailActivity, in PermissionsDispatcher's generated style.
 * The activity's rationale, denied and never-ask callbacks serve both permissions.
 */
public final class OrderDetailActivityPermissionsDispatcher {
  /**
   * Request codes link the system's answer back to its action, so the two codes must stay distinct
   * for the switch in onRequestPermissionsResult.
   */
  private static final int REQUEST_OPENCAPTURESCREEN = 0;

  private static final String[] PERMISSION_OPENCAPTURESCREEN = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_CALLPHONEAT = 1;

  private static final String[] PERMISSION_CALLPHONEAT = new String[] {"android.permission.CALL_PHONE"};

  /**
   * The phone call waiting for the system's answer. It is set only when the permission is missing
   * and cleared after every phone result. A second check before the answer replaces the first
   * call's selection.
   */
  private static GrantableRequest PENDING_CALLPHONEAT;

  private OrderDetailActivityPermissionsDispatcher() {
  }

  public static void openCaptureScreenWithPermissionCheck(@NonNull OrderDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAPTURESCREEN)) {
      target.openCaptureScreen();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAPTURESCREEN)) {
        // With a rationale due, nothing is requested yet: proceed on the passed request asks the
        // system, and cancel reports a denial.
        target.showCallAndCameraRationale(new OrderDetailActivityOpenCaptureScreenPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENCAPTURESCREEN, REQUEST_OPENCAPTURESCREEN);
      }
    }
  }

  public static void callPhoneAtWithPermissionCheck(@NonNull OrderDetailActivity target, int selection) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONEAT)) {
      target.callPhoneAt(selection);
    } else {
      // Stored before choosing the branch, so both the rationale path and the direct request find
      // the selection when the result returns.
      PENDING_CALLPHONEAT = new OrderDetailActivityCallPhoneAtPermissionRequest(target, selection);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONEAT)) {
        target.showCallAndCameraRationale(PENDING_CALLPHONEAT);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONEAT, REQUEST_CALLPHONEAT);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull OrderDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAPTURESCREEN:
      // Counts as granted only when every entry of grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openCaptureScreen();
      } else {
        // After a refusal, no rationale on offer means the user asked not to be prompted again, so
        // the never-ask callback runs; otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAPTURESCREEN)) {
          target.onCallAndCameraNeverAskAgain();
        } else {
          target.onCallAndCameraDenied();
        }
      }
      break;
      case REQUEST_CALLPHONEAT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // Null when no call is pending, for instance after an earlier result cleared it; the grant
        // then does nothing.
        if (PENDING_CALLPHONEAT != null) {
          PENDING_CALLPHONEAT.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONEAT)) {
          target.onCallAndCameraNeverAskAgain();
        } else {
          target.onCallAndCameraDenied();
        }
      }
      // Cleared after a grant and after a denial alike, so a later result cannot replay this call.
      PENDING_CALLPHONEAT = null;
      break;
      default:
      break;
    }
  }

  private static final class OrderDetailActivityOpenCaptureScreenPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a request held by a rationale dialog does not keep a destroyed activity
     * alive; each method returns quietly once the activity is gone.
     */
    private final WeakReference<OrderDetailActivity> weakTarget;

    private OrderDetailActivityOpenCaptureScreenPermissionRequest(@NonNull OrderDetailActivity target) {
      this.weakTarget = new WeakReference<OrderDetailActivity>(target);
    }

    @Override
    public void proceed() {
      OrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAPTURESCREEN, REQUEST_OPENCAPTURESCREEN);
    }

    @Override
    public void cancel() {
      OrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallAndCameraDenied();
    }
  }

  private static final class OrderDetailActivityCallPhoneAtPermissionRequest implements GrantableRequest {
    private final WeakReference<OrderDetailActivity> weakTarget;

    /**
     * The number index handed to callPhoneAt once the permission is granted.
     */
    private final int selection;

    private OrderDetailActivityCallPhoneAtPermissionRequest(@NonNull OrderDetailActivity target, int selection) {
      this.weakTarget = new WeakReference<OrderDetailActivity>(target);
      this.selection = selection;
    }

    @Override
    public void proceed() {
      OrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONEAT, REQUEST_CALLPHONEAT);
    }

    @Override
    public void cancel() {
      OrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallAndCameraDenied();
    }

    @Override
    public void grant() {
      OrderDetailActivity target = weakTarget.get();
      if (target == null) return;
      // Places the call with the selection captured when the check started, not any later one.
      target.callPhoneAt(selection);
    }
  }
}
