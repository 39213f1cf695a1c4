/*
 * Opens three single-purpose screens directly from intents under Robolectric, with the app pointed
 * at a local BackendStub server seeded from stubs/seed.json. Each test checks both the UI and what
 * the server stored. setUp swaps the RxJava schedulers, starts the server and saves its URL as the
 * base URL; tearDown undoes both. open drives an activity through its lifecycle, click drains the
 * main looper after a tap, and order reads one order back from the server's snapshot.
 */
package com.rallemex.terminus.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.R;
import com.rallemex.terminus.di.component.AppComponent;
import com.rallemex.terminus.ui.camera.CaptureActivity;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.*;

import java.io.File;
import java.nio.file.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.EndpointSettingsActivity;
import unnamed.LocationSettings;

/** The leaf screens (endpoint settings, photo capture, order delivery) opened by their intents, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeafScreensTest {
    /**
     * A new server is built from the seed file for each test instance, so every test starts from
     * the same stored orders.
     */
    private final BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((LocationSettings) app).getAppComponent();
    private String url;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs I/O and main-thread work inline on the calling thread, so network
        // results are applied before the next statement runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh TestScheduler that is never advanced keeps timers and delays on the computation
        // scheduler from firing.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The port returned by start goes into a URL ending in a slash; the endpoint test relies
        // on that slash.
        url = "http://127.0.0.1:" + stub.start(0) + "/";
        component.getSp().saveBaseUrl(url);
    }

    @After
    public void tearDown() {
        stub.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the caller's intent at the screen, so callers only add extras; setup
        // drives the activity to the resumed state.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce ends in a main-looper post
    }

    @Test
    public void endpointRefusedWhenEmptyOrMalformedThenSavedAndUsed() {
        // An unreachable address is stored first, so the final network call can only succeed if
        // the screen saved the server's URL.
        component.getSp().saveBaseUrl("http://127.0.0.1:1/");
        EndpointSettingsActivity a = open(EndpointSettingsActivity.class, new Intent());
        // Only the last input, the server URL without its trailing slash, is a prefix of url. The
        // blank, scheme-less and space-containing inputs must be refused with an error and leave
        // the activity open.
        for (String typed : new String[]{" ", "127.0.0.1:8080", "http://bad host/", url.substring(0, url.length() - 1)}) {
            // This runs at the top of each pass, so every refused input is shown to leave the
            // stored URL unchanged.
            assertEquals("http://127.0.0.1:1/", component.getSp().getBaseUrl());
            a.mUrlEt.setText(typed);
            click(a.findViewById(R.id.endpoint_save_btn));
            assertEquals(url.startsWith(typed), a.isFinishing() && a.mUrlEt.getError() == null);
            // Clearing the error keeps one refusal from making the next pass look refused.
            a.mUrlEt.setError(null);
        }
        // The typed text had no trailing slash, so the screen must add it when saving.
        assertEquals(url, component.getSp().getBaseUrl());
        assertTrue(component.getDataManager().getCheckDeliverOrder(1003).blockingFirst().isCorrect());
    }

    @Test
    public void captureReturnsImagePathOrCancels() throws Exception {
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            CaptureActivity a = open(CaptureActivity.class, new Intent());
            ShadowActivity shadow = shadowOf(a);
            Intent camera = shadow.getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // On success, three bytes are written where the camera was told to save, so the
            // returned path can be checked by its size.
            if (result == Activity.RESULT_OK) Files.write(Paths.get(a.imagePath), new byte[]{1, 2, 3}); // the picture
            shadow.receiveResult(camera, result, new Intent());
            assertTrue(a.isFinishing());
            assertEquals(result, shadow.getResultCode());
            // A cancel returns no path, so the activity's own imagePath is checked instead.
            // File.length() is 0 for a missing file, so that file must not hold the three bytes.
            String path = result == Activity.RESULT_OK ? shadow.getResultIntent().getStringExtra("IMAGE_PATH") : a.imagePath;
            assertEquals(result == Activity.RESULT_OK, new File(path).length() == 3);
        }
    }

    @Test
    public void deliveryNeedsNameThenDeliversWithLocation() {
        // Fine location is granted and a last known GPS location is set so that the delivery can
        // carry a position.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.99);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        OrderDeliveryActivity a = open(OrderDeliveryActivity.class, new Intent().putExtra("ORDER_PRODUCT_ID", 1003)
                .putExtra("RECEIVER_NAME", "Selin Aksoy").putExtra("IS_FLORIST_ORDER", false));
        assertEquals(3, a.mReceiverTypesLl.getChildCount());
        click(a.mReceiverTypesLl.getChildAt(1)); // Neighbour: the name is typed
        assertEquals(View.VISIBLE, a.mReceiverNameEt.getVisibility());
        click(a.findViewById(R.id.order_delivery_confirm_btn));
        assertEquals(a.getString(R.string.order_delivery_enter_name), ShadowToast.getTextOfLatestToast());
        // Without a name the delivery is refused with a toast, and the stored status stays 3.
        assertEquals(3, order(1003).get("Status").asInt());
        a.mReceiverNameEt.setText("Kerem Oz");
        click(a.findViewById(R.id.order_delivery_confirm_btn));
        assertTrue(a.isFinishing());
        // Status moves from 3 to 5, and the typed name and the last known latitude of 40.99 are
        // stored with the order.
        assertEquals(5, order(1003).get("Status").asInt());
        assertEquals("Kerem Oz", order(1003).get("ReceiverName").asText());
        assertEquals(40.99, order(1003).get("DeliveredLocation").get("Latitude").asDouble(), 1e-9);
    }

    @Test
    public void floristOrderDeliveredToKnownRecipient() {
        OrderDeliveryActivity a = open(OrderDeliveryActivity.class, new Intent().putExtra("ORDER_PRODUCT_ID", 1002)
                .putExtra("RECEIVER_NAME", "Ece Tan").putExtra("IS_FLORIST_ORDER", true));
        assertEquals(View.GONE, a.mReceiverNameEt.getVisibility()); // Recipient, preselected
        click(a.findViewById(R.id.order_delivery_confirm_btn));
        assertTrue(a.isFinishing());
        // A florist order updates FloristStatus, here to 4, and stores the name passed in the
        // intent, with no location permission granted.
        assertEquals(4, order(1002).get("FloristStatus").asInt());
        assertEquals("Ece Tan", order(1002).get("ReceiverName").asText());
    }

    private JsonNode order(int id) {
        // Scans the server's current Orders array by OrderProductId; if the id is absent, an
        // AssertionError carrying it fails the test.
        for (JsonNode o : stub.snapshot().get("Orders")) if (o.get("OrderProductId").asInt() == id) return o;
        throw new AssertionError(id);
    }
}
