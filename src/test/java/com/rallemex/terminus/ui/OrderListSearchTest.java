/*
 * Checks the order list reached from home-screen extras and from search, and two custom views,
 * under Robolectric against a BackendStub whose seed is enlarged in setUp. setUp copies the first
 * eight seeded orders three more times with new ids and numbers, so lists are long enough to load
 * a second page. It writes that seed to a temp file and saves the stub's address. checkList opens
 * a list, scrolls to load the next page, and compares the footer total. It then taps the third row
 * and checks which detail screen opens and with which id. Both open and click idle the main
 * looper, so posted work runs before assertions.
 */
package com.rallemex.terminus.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.R;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.ui.search.SearchActivity;
import com.rallemex.terminus.views.OrderListItemView;
import com.rallemex.terminus.views.SearchDateView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import unnamed.LocationSettings;

/** Order list from each entry, and search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListSearchTest {
    /**
     * Read once when the class loads, so every date picked and compared in a run uses the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Created in setUp, not at construction, because its seed file is written there.
     */
    private BackendStub stub;
    /**
     * Kept so a test can switch the saved user between lists.
     */
    private SpHelper sp;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler()); // no polling
        // Each order 4 times (lists get a page 2); the seed's days are today-1..today+1.
        ObjectMapper json = new ObjectMapper();
        ObjectNode seed = (ObjectNode) json.readTree(new File("stubs/seed.json"));
        ArrayNode orders = (ArrayNode) seed.get("Orders");
        // Makes 24 copies: i % 8 picks source order 0 to 7, and i / 8 is 1, 2 or 3. For example, i
        // = 9 copies order 1 with its id raised by 100 and OrderNumber 9. The seed needs at least
        // eight orders, and it ends with 32 in all.
        for (int i = 8; i < 32; i++) {
            // deepCopy keeps put from changing the source node, which is copied again on the later
            // passes.
            ObjectNode o = orders.get(i % 8).deepCopy();
            orders.add(o.put("OrderProductId", o.get("OrderProductId").asInt() + i / 8 * 100).put("OrderNumber", i));
        }
        // A temp file leaves stubs/seed.json unchanged for other test classes.
        File file = File.createTempFile("seed", ".json");
        json.writeValue(file, seed);
        stub = new BackendStub(file.toPath());
        sp = ((LocationSettings) RuntimeEnvironment.getApplication()).getAppComponent().getSp();
        sp.saveBaseUrl("http://127.0.0.1:" + stub.start(0) + "/").blockingFirst();
    }

    @After
    public void tearDown() {
        stub.stop();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) { // ButterKnife re-enables clicks by a post
        v.performClick();
        idle();
    }

    /**
     * setClass changes the passed intent itself and sets its target, so callers pass only extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity to resumed, and the following idle lets its posted loads
        // settle.
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle();
        return a;
    }

    private static void checkList(Intent intent, int total, Class<?> detail) {
        OrderListActivity a = open(OrderListActivity.class, intent);
        a.mOrderListRv.scrollToPosition(2); // the next page loads
        idle();
        assertTrue(a.adapter.items.size() > 3);
        assertEquals("Total: " + total + " orders", ((TextView) a.findViewById(R.id.order_list_bottom_info)).getText().toString());
        // Position 2 has a view holder because the list was just scrolled there.
        click(a.mOrderListRv.findViewHolderForAdapterPosition(2).itemView);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // The started detail must carry the id of the row that was tapped.
        assertEquals((int) a.adapter.items.get(2).getOrderProductId(), next.getIntExtra("ORDER_PRODUCT_ID", 0));
    }

    @Test
    public void listFromHomeFloristDeliveredOrEmpty() {
        Intent home = new Intent().putExtra("STORE_ID", 1).putExtra("STATUS_ID", 1).putExtra("STATUS_TEXT", "New");
        // Each call gets a copy of home, so the extras added for one list do not carry into the
        // next.
        checkList(new Intent(home), 8, OrderDetailActivity.class);
        checkList(new Intent(home).putExtra("IS_FLORIST_ORDER", true), 4, OrderDetailActivity.class);
        sp.saveUser(null, "Deniz", 2, 3).blockingFirst(); // a driver's rows open the driver detail
        checkList(new Intent(home).putExtra("IS_DELIVERED_ORDER", true), 4, OrderDetailDriverActivity.class);
        // home itself is changed here, since it is not used again; store 2 has no orders.
        OrderListActivity a = open(OrderListActivity.class, home.putExtra("STORE_ID", 2).putExtra("WEB_SITE_TEXT", "Gifts"));
        assertEquals(View.VISIBLE, a.mOrderListNoDataLl.getVisibility());
        // The empty text ends with the website text, the status text and the no-orders line.
        assertTrue(a.mOrderListNoDataTv.getText().toString().endsWith("Gifts New\nNo orders found."));
    }

    @Test
    public void aReusedRowShowsItsSegmentAgainAndADateViewMadeInCodeShowsItsDate() {
        // The search screen serves as a themed activity context for views built in code.
        SearchActivity s = open(SearchActivity.class, new Intent());
        OrderListItemView row = new OrderListItemView(s);
        // An empty segment comes first, so the row is in the state an empty value leaves; the next
        // value must make the label visible again.
        row.setCustomerSegmentation("");
        row.setCustomerSegmentation("A");
        assertEquals(View.VISIBLE, row.mCustomerSegmentation.getVisibility());
        SearchDateView date = new SearchDateView(s);
        // A date built in code must show in the dd.MM.yyyy form.
        date.setDateViewDate(new GregorianCalendar(2026, Calendar.DECEMBER, 17).getTime());
        assertEquals("17.12.2026", date.mDateViewDate.getText().toString());
    }

    /** Taps day in the calendar dialog and confirms it. */
    private static void pick(View dateView, MaterialCalendarView calendar, MaterialDialog dialog, LocalDate day) throws Exception {
        click(dateView);
        // onDateClicked is not public, so it is reached by reflection; true selects the day as a
        // tap would.
        Method tap = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        tap.setAccessible(true);
        // This CalendarDay.from takes a zero-based month, hence the minus one; December, month 12,
        // is passed as 11.
        tap.invoke(calendar, CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()), true);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void searchByNumberAndByRange() throws Exception {
        SearchActivity s = open(SearchActivity.class, new Intent());
        click(s.mSearchBtnLocal); // no number: nothing opens
        assertNull(shadowOf(s).getNextStartedActivity());
        // 1004 is a seeded OrderProductId, and searching by number opens its detail directly.
        s.mSearchEtOrderNumber.setText("1004");
        click(s.mSearchBtnLocal);
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1004, detail.getIntExtra("ORDER_PRODUCT_ID", 0));

        // Range search stays disabled until both a start and an end date are picked.
        assertFalse(s.mFilterSearch.isEnabled());
        pick(s.mSearchDateStart, s.startDateCalendar, s.startDateDialog, TODAY.minusDays(1));
        pick(s.mSearchDateEnd, s.endDateCalendar, s.endDateDialog, TODAY.plusDays(1));
        assertTrue(s.mFilterSearch.isEnabled());
        s.mSearchSpOrderStatusList.setSelection(3); // "Undelivered": none in range
        click(s.mFilterSearch);
        // An empty range shows its dialog and opens no list.
        assertTrue(s.rangeNotFoundDialog.isShowing());
        assertNull(shadowOf(s).getNextStartedActivity());

        s.mSearchSpOrderStatusList.setSelection(0); // "New" on the first website
        click(s.mFilterSearch);
        Intent list = shadowOf(s).getNextStartedActivity();
        // LocalDate prints yyyy-MM-dd, and the dashes become dots to match the START_DATE extra.
        assertEquals(TODAY.minusDays(1).toString().replace('-', '.'), list.getStringExtra("START_DATE"));
        // The search intent is fed back into checkList, so the list from search must show the same
        // total as the home list.
        checkList(list, 8, OrderDetailActivity.class);
    }
}
