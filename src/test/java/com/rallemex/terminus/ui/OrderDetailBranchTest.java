/*
 * Opens the branch's order detail screen directly with an order id and a florist flag, after
 * logging in as a branch user through the data manager. It checks status changes, car assignment
 * and error dialogs against a local BackendStub server. stored reads one field of one order from
 * the server's snapshot, so each tap can be compared with what was saved, and dialog returns the
 * latest dialog shown. The computation scheduler is a TestScheduler that is never advanced, so
 * timed work does not run.
 */
package com.rallemex.terminus.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.R;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LocationSettings;

/** The branch's order detail opened by its intent, logged in as branch, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailBranchTest {
    private final BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LocationSettings app = LocationSettings.getInstance();
        app.getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + stub.start(0) + "/").blockingFirst();
        // Logging in before each test gives every opened screen a branch user.
        assertTrue(app.getAppComponent().getDataManager().verifyLogin("branch", "branch123", false).blockingFirst());
    }

    @After
    public void tearDown() {
        stub.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private OrderDetailActivity open(int id, boolean florist) {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent(LocationSettings.getInstance(), OrderDetailActivity.class)
                .putExtra("ORDER_PRODUCT_ID", id).putExtra("IS_FLORIST_ORDER", florist)).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private int stored(int id, String key) {
        for (com.fasterxml.jackson.databind.JsonNode o : stub.snapshot().get("Orders"))
            if (o.get("OrderProductId").asInt() == id) return o.path(key).asInt();
        throw new AssertionError(id);
    }

    @Test
    public void changeStatusThenAssignDriverUnlessWarned() {
        OrderDetailActivity a = open(1001, false);
        // The button names the status the order moves to next, and one tap stores Status 2.
        assertEquals("Preparing", a.mChangeStatusButton.getText().toString());
        click(a.mChangeStatusButton);
        assertEquals(2, stored(1001, "Status"));
        OrderDetailTopSummaryFragment summary = (OrderDetailTopSummaryFragment) a.getSupportFragmentManager().findFragmentById(R.id.order_detail_root);
        assertEquals(View.GONE, summary.mFloristBtnContainer.getVisibility()); // made with its florist buttons off
        assertEquals(View.VISIBLE, a.mOrderAssignCarView.getVisibility());
        a.mOrderAssignCarView.mStartSp.setSelection(2); // 17:00 - 12:00: the warning blocks assigning
        click(a.mChangeStatusButton);
        // The warning dialog appears instead of an assignment, and the status stays at 2.
        assertEquals(a.getString(R.string.assign_car_time_order), dialog().getContentView().getText().toString());
        assertEquals(2, stored(1001, "Status"));
        a.mOrderAssignCarView.mStartSp.setSelection(0);
        // With the first start slot the assignment goes through: Status 3 and car 201 are stored,
        // the in-transport header shows and the status button hides.
        click(a.mChangeStatusButton);
        assertEquals(3, stored(1001, "Status"));
        assertEquals(201, stored(1001, "CarId"));
        assertEquals(View.VISIBLE, a.mOrderDetailInTransportHeaderLl.getVisibility());
        assertEquals(View.GONE, a.mChangeStatusButton.getVisibility());

        a = open(1006, true); // florist: received -> preparing -> in the car
        click(a.mChangeStatusButton);
        click(a.mChangeStatusButton);
        // Two taps move FloristStatus to 3.
        assertEquals(3, stored(1006, "FloristStatus"));
    }

    @Test
    public void deniedCameraAndUnknownOrderShowTheirDialogs() {
        OrderDetailActivity a = open(1001, false);
        // onRetake asks for the camera permission, and answering -1 (denied) must bring up the
        // permissions dialog.
        a.onRetake();
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(a.getString(R.string.permissions_text), dialog().getContentView().getText().toString());

        // An id the server does not know shows the not-found dialog, and confirming it closes the
        // screen.
        a = open(9999, false);
        assertEquals(a.getString(R.string.search_not_found_order), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }
}
