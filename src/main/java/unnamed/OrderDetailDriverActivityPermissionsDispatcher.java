/*
 * Runs the driver screen's photo and phone-call actions behind the camera and call-phone
 * permissions. A held permission runs the action directly. A missing one either hands the activity
 * a request object for its rationale or asks the system. The system's answer reaches
 * onRequestPermissionsResult through the activity, and the request code (0 photo, 1 call) picks
 * the action. A grant runs the action; a refusal ends in the never-ask or denied callback. Only
 * the call carries an argument, the index which, kept in the static PENDING_CALLPHONEAT between
 * the check and the answer.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The permission dispatcher of OrderDetailDriverActivity, in PermissionsDispatcher's generated
 * style. The activity's rationale, denied and never-ask callbacks serve both permissions.
 */
public final class OrderDetailDriverActivityPermissionsDispatcher {
  /**
   * These codes must stay distinct: the result switch tells the photo and call requests apart only
   * by them.
   */
  private static final int REQUEST_TAKEPHOTO = 0;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_CALLPHONEAT = 1;

  private static final String[] PERMISSION_CALLPHONEAT = new String[] {"android.permission.CALL_PHONE"};

  /**
   * The call waiting for permission. A newer check overwrites it, and every call-phone result
   * resets it to null.
   */
  private static GrantableRequest PENDING_CALLPHONEAT;

  private OrderDetailDriverActivityPermissionsDispatcher() {
  }

  public static void takePhotoWithPermissionCheck(@NonNull OrderDetailDriverActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
        // The activity decides whether to proceed, which asks the system, or cancel, which reports
        // a denial; no request is sent until then.
        target.onCallAndCameraPermissionRequest(new OrderDetailDriverActivityTakePhotoPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
      }
    }
  }

  public static void callPhoneAtWithPermissionCheck(@NonNull OrderDetailDriverActivity target, int which) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONEAT)) {
      target.callPhoneAt(which);
    } else {
      // Saved before the rationale test so that the index survives on both paths until the answer
      // comes back.
      PENDING_CALLPHONEAT = new OrderDetailDriverActivityCallPhoneAtPermissionRequest(target, which);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONEAT)) {
        target.onCallAndCameraPermissionRequest(PENDING_CALLPHONEAT);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONEAT, REQUEST_CALLPHONEAT);
      }
    }
  }

  public static void onRequestPermissionsResult(@NonNull OrderDetailDriverActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      // Every entry of grantResults must be granted for the photo to proceed.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      } else {
        // Without a rationale after a refusal, the user cannot be asked again, so never-ask is
        // reported rather than a denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
          target.onCallAndCameraPermissionNeverAsk();
        } else {
          target.onCallAndCameraPermissionDenied();
        }
      }
      break;
      case REQUEST_CALLPHONEAT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // A result with nothing pending, e.g. one arriving after the field was cleared, grants
        // nothing.
        if (PENDING_CALLPHONEAT != null) {
          PENDING_CALLPHONEAT.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONEAT)) {
          target.onCallAndCameraPermissionNeverAsk();
        } else {
          target.onCallAndCameraPermissionDenied();
        }
      }
      // Reset whatever the outcome, so a stale index is never reused by the next result.
      PENDING_CALLPHONEAT = null;
      break;
      default:
      break;
    }
  }

  private static final class OrderDetailDriverActivityTakePhotoPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so the dialog's request cannot outlive the activity; each method does nothing
     * once it has been collected.
     */
    private final WeakReference<OrderDetailDriverActivity> weakTarget;

    private OrderDetailDriverActivityTakePhotoPermissionRequest(@NonNull OrderDetailDriverActivity target) {
      this.weakTarget = new WeakReference<OrderDetailDriverActivity>(target);
    }

    @Override
    public void proceed() {
      OrderDetailDriverActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }

    @Override
    public void cancel() {
      OrderDetailDriverActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallAndCameraPermissionDenied();
    }
  }

  private static final class OrderDetailDriverActivityCallPhoneAtPermissionRequest implements GrantableRequest {
    private final WeakReference<OrderDetailDriverActivity> weakTarget;

    /**
     * The index callPhoneAt receives once the call-phone permission is granted.
     */
    private final int which;

    private OrderDetailDriverActivityCallPhoneAtPermissionRequest(@NonNull OrderDetailDriverActivity target, int which) {
      this.weakTarget = new WeakReference<OrderDetailDriverActivity>(target);
      this.which = which;
    }

    @Override
    public void proceed() {
      OrderDetailDriverActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONEAT, REQUEST_CALLPHONEAT);
    }

    @Override
    public void cancel() {
      OrderDetailDriverActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallAndCameraPermissionDenied();
    }

    @Override
    public void grant() {
      OrderDetailDriverActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the index from the original check, even if the activity's selection changed
      // meanwhile.
      target.callPhoneAt(which);
    }
  }
}
