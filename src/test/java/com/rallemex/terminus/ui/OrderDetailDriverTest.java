/*
 * Drives the driver's order detail screen under Robolectric against a local BackendStub seeded
 * from stubs/seed.json. It then checks the screen's widgets, the intents it starts and the order
 * data the stub holds afterwards. setUp runs Rx io and main-thread work on the trampoline
 * scheduler, so requests finish on the test thread. It also saves the stub's port as the backend
 * address before any screen opens. Each test logs in, opens the screen with an ORDER_PRODUCT_ID
 * extra, and reads results back through order(). tearDown clears FileProvider's static cache,
 * stops the stub and resets the Rx hooks.
 */
package com.rallemex.terminus.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.*;
import com.fasterxml.jackson.databind.JsonNode;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.R;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import java.io.File;
import java.nio.file.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LocationSettings;

/** The driver's order detail opened by its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailDriverTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own stub read
     * from the seed file.
     */
    private final BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));
    /**
     * The cast holds only while the Robolectric application class is LocationSettings; its
     * component supplies the settings and the data manager used below.
     */
    private final LocationSettings app = (LocationSettings) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The trampoline runs each task at once on the calling thread, so loads and sends are done
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // No test advances this TestScheduler, so work put on the computation scheduler never runs
        // here.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // start's return value is used as the port in the saved address; blockingFirst makes the
        // save finish before any screen reads the address.
        app.getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + stub.start(0) + "/").blockingFirst();
    }

    @After
    public void tearDown() {
        // FileProvider keeps its roots in a static cache; the next test has another files folder.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Stopping the stub frees its port, and resetting both plugin sets gives later test
        // classes the normal schedulers again.
        stub.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Logs in first and fails at once if the login is refused. setup() then takes the activity
     * through create, start and resume, so its first load has run on the trampoline when the
     * screen is returned.
     */
    private OrderDetailDriverActivity open(String user, String password, int id) {
        assertTrue(app.getAppComponent().getDataManager().verifyLogin(user, password, false).blockingFirst());
        return Robolectric.buildActivity(OrderDetailDriverActivity.class,
                new Intent(app, OrderDetailDriverActivity.class).putExtra("ORDER_PRODUCT_ID", id)).setup().get();
    }

    /**
     * Idling the main looper runs work the click posted, such as showing the next dialog, before
     * the caller checks anything.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each step of a flow shows a new dialog, so this is read again after every click rather than
     * kept.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The first reason, then the description. */
    private static void reportUndelivered(OrderDetailDriverActivity a) {
        click(a.mOrderDetailDriverUndeliveredBtn);
        // Each positive click closes one dialog and opens the next. Because of this, dialog() is
        // called again for the description field and for the final confirm.
        click(dialog().getActionButton(DialogAction.POSITIVE));
        ((EditText) dialog().getCustomView().findViewById(R.id.infoEt)).setText("nobody home");
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void openAndDeliver() {
        OrderDetailDriverActivity a = open("driver", "driver123", 1003);
        assertEquals(2, a.receiverAdapter.getItemCount()); // receiver (address) and delivery time
        assertEquals(1, a.driverAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.mNavigationBtn.getVisibility());
        assertNotNull(a.mOrderImageView.getDrawable()); // the seed's picture, served by the stand-in
        click(a.mOrderDetailDriverDeliveryBtn);
        // getNextStartedActivity removes and returns the intent the click started. A null here
        // would mean the delivery button started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDeliveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getIntExtra("ORDER_PRODUCT_ID", 0));
    }

    @Test
    public void undeliveredWithoutPhoto() {
        OrderDetailDriverActivity a = open("driver2", "driver234", 1004); // no UndeliveredPhotoPermission
        reportUndelivered(a);
        // The report is sent at once for this user: the status becomes 4, and the note joins the
        // reason text and the typed description with ": ".
        assertEquals(4, order(1004).get("Status").asInt());
        assertEquals("Recipient not at the address: nobody home", order(1004).get("Note").asText());
        // After a report the action buttons are hidden, so the same order cannot be reported twice
        // from this screen.
        assertEquals(View.GONE, a.mOrderDetailDriverLlButtons.getVisibility());
    }

    @Test
    public void undeliveredWithPhotoOnceTheCameraIsAllowed() throws Exception {
        // This user's report waits for the camera permission and a photo before anything is sent.
        OrderDetailDriverActivity a = open("driver", "driver123", 1003);
        reportUndelivered(a);
        String[] camera = {Manifest.permission.CAMERA};
        // Request code 0 and grant result -1 (PERMISSION_DENIED) make the screen show the
        // permissions text, and the status stays 3 because nothing was sent.
        a.onRequestPermissionsResult(0, camera, new int[]{-1}); // denied
        assertEquals(a.getString(R.string.permissions_text), dialog().getContentView().getText().toString());
        assertEquals(3, order(1003).get("Status").asInt());

        // The permission is granted in the shadow first, so a check made by the screen agrees with
        // the grant result of 0 passed next.
        shadowOf(app).grantPermissions(camera);
        a.onRequestPermissionsResult(0, camera, new int[]{0});
        // The capture was started for a result; its intent is needed to route the fake result back
        // to the same request.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("undelivered", ".jpeg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte temp file stands for the photo, and its path travels in the IMAGE_PATH
        // extra of the result.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
        assertEquals(4, order(1003).get("Status").asInt());
        // After the photo is accepted the order is undelivered (4), and its second image carries
        // the description "Image type 2".
        assertEquals("Image type 2", order(1003).get("Images").get(1).get("Description").asText());
    }

    @Test
    public void aCameraPhotoIsSentAfterTheScreenWasRecreated() throws Exception {
        // Without a resolver for ACTION_IMAGE_CAPTURE, the package manager would report no camera
        // app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Granted ahead, so the screen goes straight to the camera with no permission step.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(app.getAppComponent().getDataManager().verifyLogin("driver", "driver123", false).blockingFirst());
        // The controller is kept, not just the activity, so the screen can be recreated mid-flow.
        ActivityController<OrderDetailDriverActivity> screen = Robolectric.buildActivity(OrderDetailDriverActivity.class,
                new Intent(app, OrderDetailDriverActivity.class).putExtra("ORDER_PRODUCT_ID", 1003)).setup();
        reportUndelivered(screen.get());
        // imagePath is where the screen asked the camera to write. Writing bytes there plays the
        // camera's part.
        Files.write(Paths.get(screen.get().imagePath), new byte[]{1, 2, 3}); // the camera writes its photo
        // recreate destroys this instance and builds a new one from its saved state.
        screen.recreate();
        // The result reaches the new instance with null data. The photo can only be found through
        // what the screen kept across recreation, and the report must still be sent.
        screen.get().onActivityResult(OrderDetailDriverActivity.IMAGE_CAPTURE_REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(4, order(1003).get("Status").asInt());
        assertEquals("Recipient not at the address: nobody home", order(1003).get("Note").asText());
    }

    @Test
    public void orderNotFoundClosesTheScreen() {
        // No seeded order has id 4242, so the load fails.
        OrderDetailDriverActivity a = open("driver", "driver123", 4242);
        // The error dialog names the missing id.
        assertTrue(dialog().getContentView().getText().toString().contains("4242"));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Confirming the error finishes the screen instead of leaving it empty.
        assertTrue(a.isFinishing());
    }

    /**
     * Takes a fresh snapshot on each call, so it sees changes made after the screen opened. It
     * scans Orders by OrderProductId and throws AssertionError with the id when none matches, so
     * the failing test names the order.
     */
    private JsonNode order(int id) {
        for (JsonNode o : stub.snapshot().get("Orders")) if (o.get("OrderProductId").asInt() == id) return o;
        throw new AssertionError(id);
    }
}
