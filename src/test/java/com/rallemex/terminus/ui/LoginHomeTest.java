/*
 * Drives HomeActivity from its login form through the home screen against a local BackendStub
 * server. It covers counts and filters, logout, failed logins, a driver's florist list and detail,
 * switching between driver and branch, and the GPS service reporting a location. setUp replaces
 * the schedulers, points the app at the server, clears the static location flags and builds
 * HomeActivity. The helpers type into views and tap them, then drain the main looper, since many
 * results arrive through it, and tests check both the screens and the server's snapshot.
 */
package com.rallemex.terminus.ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.fasterxml.jackson.databind.JsonNode;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.R;
import com.rallemex.terminus.service.NewGpsService;
import com.rallemex.terminus.ui.home.HomeActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import java.nio.file.Paths;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.BranchDataManager;
import unnamed.LocationSettings;

/** Start, login, home, a driver's florist path, location tracking and polling against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {
    final BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));
    final LocationSettings app = (LocationSettings) RuntimeEnvironment.getApplication();
    HomeActivity a;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app.getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + stub.start(0) + "/");
        // Both flags are static, so they are cleared before each test to keep an earlier test's
        // values out.
        LocationSettings.setEnabled(false);
        LocationSettings.setLocationPermissionGranted(false);
        // The activity opens on the login form, which the login_ views used by the helpers belong
        // to.
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        stub.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    void login(String user, String password, boolean grant) {
        // With grant false, a valid login reaches a permission request instead, which
        // emptyFieldDeniedPermissionAndWrongPasswordStayOnLogin answers.
        if (grant) shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        ((EditText) a.findViewById(R.id.login_et_username)).setText(user);
        ((EditText) a.findViewById(R.id.login_et_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.login_chb_remember_me)).setChecked(true);
        // Remember me is ticked on every login, which is why the user name is still filled in
        // after logout.
        a.findViewById(R.id.login_btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        // Looks up the TextView inside the order count view, which holds both the title and the
        // count.
        return ((TextView) a.findViewById(R.id.order_count_view).findViewById(id)).getText().toString();
    }

    void select(int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginShowsCountsFiltersReloadThemLogoutGoesBackWithTheRememberedName() {
        RxAndroidPlugins.reset(); // the lists reach home by the main looper, after its role checks, as on a device
        login("branch", "branch123", true);
        // The header shows the user's name followed by the branch in parentheses, with a space
        // after the opening bracket.
        assertEquals("Ayla Yildiz ( Kadikoy)", ((TextView) a.findViewById(R.id.home_tv_name)).getText());
        assertEquals("Terminus Flowers - New 2", text(R.id.order_count_title) + " " + text(R.id.order_count_count));
        // Selecting the second website reloads the count for that site, and the status filter then
        // narrows it to Preparing.
        select(R.id.home_sp_website_list, 1);
        assertEquals("Terminus Gifts - New 0", text(R.id.order_count_title) + " " + text(R.id.order_count_count));
        select(R.id.home_sp_order_status_list, 1);
        assertEquals("Terminus Gifts - Preparing 1", text(R.id.order_count_title) + " " + text(R.id.order_count_count));
        BranchDataManager dm = (BranchDataManager) app.dataManager;
        // Login leaves three polling subscriptions open; logout must dispose all of them, turn
        // location off and return to the login form.
        assertEquals(3, dm.pollDisposables.size());

        a.findViewById(R.id.left_menu_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dm.pollDisposables.size());
        assertFalse(LocationSettings.isEnabled());
        assertEquals("branch", ((EditText) a.findViewById(R.id.login_et_username)).getText().toString());
    }

    @Test
    public void emptyFieldDeniedPermissionAndWrongPasswordStayOnLogin() {
        // An empty password stops the login before any permission is requested.
        login("branch", "", false);
        assertNull(shadowOf(a).getLastRequestedPermission());
        login("branch", "branch123", false);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Both permissions are answered with -1, Android's PERMISSION_DENIED, which must leave a
        // dialog showing.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        login("branch", "wrong", true);
        assertEquals("The user name or the password is wrong", ShadowToast.getTextOfLatestToast());
        // No home_drawer in the view tree means the activity is still on the login form.
        assertNull(a.findViewById(R.id.home_drawer));
    }

    /** Opens the activity that the last one started, as the system would. */
    <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is checked for the expected class and then built by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Taps the button, then picks the first reason and, for a demand, describes it. */
    void choose(View button, boolean describe) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button confirms the reason list; for a demand this opens a second dialog
        // whose infoEt field takes the description.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        if (describe) {
            dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.getCustomView().findViewById(R.id.infoEt)).setText("wilted");
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDriverOpensHisFloristListAndAsksForADemandAndARefund() {
        // The driver logs in before the main-thread scheduler is reset, so the login itself still
        // runs inline.
        login("driver", "driver123", true);
        RxAndroidPlugins.reset(); // answers reach the screens by the main looper, as on a device
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_florist_btn).getVisibility());
        click(R.id.home_florist_btn);
        OrderListActivity list = next(a, OrderListActivity.class);
        list.floristStatus.setSelection(1); // "Preparing"
        shadowOf(Looper.getMainLooper()).idle();
        // With the second status selected, the list holds a single order, which the row tap then
        // opens.
        assertEquals(1, list.adapter.items.size());
        list.mOrderListRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailDriverActivity detail = next(list, OrderDetailDriverActivity.class);
        assertEquals(View.VISIBLE, detail.mFloristBtnContainer.getVisibility());
        choose(detail.findViewById(R.id.florist_demand_btn), true);
        choose(detail.findViewById(R.id.florist_refund_btn), false);
        // Index 1 of the stored orders is taken to be the opened one, and the id check guards that
        // before the demand's description and the refund's reason are read.
        JsonNode order = stub.snapshot().get("Orders").get(1);
        assertEquals(1002, order.get("OrderProductId").asInt());
        assertEquals("wilted", order.get("Demands").get(0).get("Description").asText());
        assertTrue(order.get("Refund").has("ReasonId"));
    }

    @Test
    public void onlyADriverABranchUserChangedIntoSeesChangeToBranch() {
        login("driver", "driver123", true);
        // A driver who logged in directly gets no change-to-branch entry.
        assertEquals(View.GONE, a.findViewById(R.id.left_menu_changeto_branch).getVisibility());
        click(R.id.left_menu_logout);
        login("branch", "branch123", true);
        click(R.id.left_menu_changeto_driver);
        MaterialDialog drivers = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A branch user changes to a driver from a list dialog, and the first row switches the
        // home screen to that driver.
        drivers.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick(); // Deniz Kaya
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deniz Kaya ( Kadikoy)", ((TextView) a.findViewById(R.id.home_tv_name)).getText());
        assertEquals("To be delivered", text(R.id.order_count_title)); // the driver's titles, not the florist's status
        // The entry appears only after changing from branch, and using it hides it again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.left_menu_changeto_branch).getVisibility());
        click(R.id.left_menu_changeto_branch);
        assertEquals(View.GONE, a.findViewById(R.id.left_menu_changeto_branch).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDriversFixReachesTheStandIn() throws Exception {
        login("driver", "driver123", true);
        Intent started = shadowOf(app).getNextStartedService();
        // The driver's login starts a location service whose class is read from the recorded
        // intent and loaded by name, which makes the cast unchecked.
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
        // The service is created so that its provider() names the provider the location must come
        // from.
        Location fix = new Location(((NewGpsService) Robolectric.buildService(type, started).create().get()).provider());
        fix.setLatitude(40.99);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper drains, the simulated location must be stored by the server with
        // latitude 40.99 for user id 2.
        assertEquals(40.99, stub.snapshot().get("DriverLocations").get(0).get("Latitude").asDouble(), 1e-9);
        assertEquals(2, stub.snapshot().get("DriverLocations").get(0).get("UserId").asInt());
    }
}
