/*
 * Wires the data layer by calling each module's provide method directly instead of through a
 * component, so the test controls schedulers and the backend address. Work on the io and
 * main-thread schedulers runs inline on the calling thread. Computation work goes to a
 * TestScheduler, so periodic refreshes happen only when a test advances the clock. Each test logs
 * in as a seeded branch, franchise or driver user, then checks DataManager results or what the
 * stub recorded. tearDown logs out and stops the stub.
 */
package com.rallemex.terminus.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.di.module.ApiModule;
import com.rallemex.terminus.di.module.ManagerModule;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.chat.ChatListRequest;
import com.rallemex.terminus.models.demand.DemandCreateModel;
import com.rallemex.terminus.models.franchise.AppCheckQrCodeRequest;
import com.rallemex.terminus.models.messagedetail.InsertMessageRequest;
import com.rallemex.terminus.models.orderlist.OrderListRequest;
import com.rallemex.terminus.models.orderlist.OrderListResponse;
import com.rallemex.terminus.models.orderlist.RefundFloristRequest;
import com.rallemex.terminus.models.orderlist.dto.OrderItemCount;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import unnamed.AppModule;
import unnamed.BadgeRelay;
import unnamed.NetModule;

/**
 * The data layer's public calls, through BranchDataManager as ManagerModule builds it over
 * NetModule's OkHttp and Retrofit, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Virtual clock: nothing scheduled on computation runs until advanceTimeBy moves it.
     */
    private final TestScheduler clock = new TestScheduler();
    private BackendStub stub;
    private SpHelper sp;
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        // Installed before any chain is assembled. Schedulers.io() consults the handler at each
        // call, so a later swap affects only chains built after it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        stub = new BackendStub(Paths.get("stubs/seed.json"));
        // Port 0 lets the stub choose a free port; the returned one goes into the base URL.
        int port = stub.start(0);

        Application app = RuntimeEnvironment.getApplication();
        AppModule appModule = new AppModule(app);
        NetModule net = new NetModule();
        ManagerModule managers = new ManagerModule();
        ApiModule apis = new ApiModule();
        sp = appModule.provideSharedPref();
        // Stored and awaited before the client and Retrofit are built over this SpHelper.
        sp.saveBaseUrl("http://127.0.0.1:" + port + "/").blockingFirst();
        Retrofit retrofit = net.provideRetrofit(net.provideOkHttpClient(app, sp,
                appModule.provideUuidHelper(sp), managers.provideUserAgent()));
        // Every API comes from the one Retrofit instance and is bundled with sp into the
        // DataManager.
        dm = managers.provideDataManager(managers.provideApiBundle(
                apis.provideOrderListApi(retrofit), apis.provideAccountApi(retrofit),
                apis.provideFileUploadApi(retrofit), apis.provideOrderItemUpdateApi(retrofit),
                apis.provideAppChangeUserApi(retrofit), apis.provideAppDriverLocationsApi(retrofit),
                apis.provideVersionApi(retrofit), apis.provideAppGetCarTimesByOrderItemIdApi(retrofit),
                apis.provideChatListApi(retrofit), apis.provideGetChatByIdApi(retrofit),
                apis.provideInsertMessageApi(retrofit), apis.provideUnreadMessageCountApi(retrofit),
                apis.provideLanguageListApi(retrofit), apis.provideAppBranchInformationApi(retrofit),
                apis.provideImageUploadApi(retrofit), apis.provideCustomerCallApi(retrofit)), sp);
    }

    @After
    public void tearDown() {
        dm.logout();
        stub.stop();
        // Resetting restores the real schedulers, so handlers set here don't affect other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void login(String user, String password) {
        // The remember flag is false, so the remembered user name stays untouched.
        assertTrue(dm.verifyLogin(user, password, false).blockingFirst());
    }

    @Test
    public void loginChecksThePasswordAndRemembersTheName() {
        // The failed login must error with a non-null message.
        dm.verifyLogin("branch", "wrong", true).test().assertError(e -> e.getMessage() != null);
        // blockingFirst("") yields "" when nothing is emitted, so either no name or an empty one
        // passes.
        assertEquals("", sp.getRememberedUserName().blockingFirst(""));

        assertTrue(dm.verifyLogin("branch", "branch123", true).blockingFirst());
        assertEquals("branch", sp.getRememberedUserName().blockingFirst());
        assertEquals("Ayla Yildiz ( Kadikoy)", dm.getWelcomeName().blockingFirst());
    }

    @Test
    public void branchInformationIsSharedUntilClearedAndPollingFollowsTheSettings() throws Exception {
        login("branch", "branch123");
        AppBranchInformationResponse first = dm.getBranchInformation().blockingFirst();
        // The same object twice shows the branch information is cached; clear() drops that cache.
        assertSame(first, dm.getBranchInformation().blockingFirst());
        dm.clear();
        AppBranchInformationResponse again = dm.getBranchInformation().blockingFirst();
        assertFalse(first == again);

        // Subscribed before the clock moves, so the periodic branch refresh is delivered here.
        TestObserver<AppBranchInformationResponse> refreshed = dm.getBranchInformation().test();
        TestObserver<OrderItemCount> counts = dm.observeOrderItemCount().test();
        TestObserver<Boolean> badge = BadgeRelay.get().test();
        dm.getChat("c-1003", true).blockingFirst();   // reads the branch's one unread message
        // At 29 s neither the order-count refresh nor the first message check is due.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        counts.assertNoValues();
        // Badge indexes are counted from this baseline, so values already delivered to the
        // observer don't matter.
        int checks = badge.valueCount();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);     // MessageCheckInterval 30
        assertEquals(checks + 1, badge.valueCount());
        badge.assertValueAt(checks, false);
        // Logs the driver in over raw HTTP. The regex keeps only the word characters of the Token
        // field in the JSON reply.
        String driver = post("api/Account/AppLogin", "{\"UserName\":\"driver\",\"Password\":\"driver123\"}", null)
                .replaceAll("(?s).*\"Token\":\"(\\w+)\".*", "$1");
        post("api/Chat/AppInsertMessage", "{\"ChatId\":\"c-1003\",\"Message\":\"on my way\"}", driver);
        // The clock reaches 60 s: the first order-count value arrives, and the second message
        // check sees the driver's new message.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);    // OrderRefreshInterval 60, second message check
        counts.assertValueCount(1);
        badge.assertValueAt(checks + 1, true);
        dm.getChat("c-1003", true).blockingFirst();
        // 90 s; the chat was just read, so this check reports false.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);    // third message check
        badge.assertValueAt(checks + 2, false);
        // 90 + 210 = 300 s, giving the initial branch value plus one refresh, 2 in all.
        clock.advanceTimeBy(210, TimeUnit.SECONDS);   // BranchRefreshInterval 300
        assertEquals(2, refreshed.valueCount());
    }

    @Test
    public void branchInformationIsFetchedAgainAfterACancelledRequestAndForTheNextUser() {
        login("branch", "branch123");
        // A TestScheduler that is never advanced keeps the branch request from finishing.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler()); // the request stays in flight
        dm.getBranchInformation();
        dm.refresh();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // test() checks synchronously, so this passes only if getBranch starts a new request
        // instead of waiting on the stalled one.
        dm.getBranch().test().assertValue(branch -> branch.getName().equals("Kadikoy"));

        dm.logout();
        login("franchise", "franchise123");
        // After logout the next user gets their own branch, not the cached Kadikoy.
        dm.getBranch().test().assertValue(branch -> branch.getName().equals("Moda Franchise"));
    }

    /** Calls the stand-in directly, as another user's device would. */
    private String post(String path, String json, String token) throws Exception {
        // The stored base URL ends with '/', so paths are passed without a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(sp.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The login call passes null and so sends no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes the whole response body one token.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void orderListPagesAndCounts() {
        login("branch", "branch123");
        // Subscribed before any page loads, so every published value is seen.
        TestObserver<?> position = dm.observePageCounts().test();
        TestObserver<OrderItemCount> counts = dm.observeOrderItemCount().test();
        OrderListRequest request = new OrderListRequest();
        dm.getOrderListPage(request).blockingFirst();
        // The same request object is reused with only the page changed to 2.
        request.setPage(2);
        OrderListResponse page = dm.getOrderListPage(request).blockingFirst();
        dm.publishPageCounts(page);
        // Two getOrderListPage calls give two counts.
        counts.assertValueCount(2); // one order-count refresh a page

        OrderItemCount count = dm.getOrderItemCount(new OrderListRequest()).blockingFirst();
        assertEquals(page.getTotalCount(), count.getOrderCount());
        assertEquals(3, page.getOrderListItems().size());
        // The published page position must mention page 2's total count.
        position.assertValue(v -> v.toString().contains(String.valueOf(page.getTotalCount())));
        int id = page.getOrderListItems().get(0).getOrderProductId();
        assertEquals(Integer.valueOf(id), dm.getOrderDetail(id).blockingFirst().getOrderProductId());
        // An unknown id must end in an error, not an empty value.
        dm.getOrderItemDetail(999999).test().assertError(Exception.class);
    }

    @Test
    public void orderUpdatesChangeWhatLaterCallsRead() {
        login("branch", "branch123");
        // Sets order 1001 to status 3 through the non-florist path; the detail read back must show
        // code 3.
        dm.updateOrderItem(new OrderItemUpdateRequest(1001, 3, 201, null, null, null), false).blockingFirst();
        assertEquals(3, dm.getOrderDetail(1001).blockingFirst().getStatus().getCode());
        // With the flag true the change is read back through the florist detail, where 1002 must
        // show code 2.
        dm.updateOrderItem(new OrderItemUpdateRequest(1002, 2, 201, "Ali", "11:00", "ok"), true).blockingFirst();
        assertEquals(2, dm.getFloristOrderDetail(1002).blockingFirst().getStatus().getCode());

        // The non-greedy match takes the first Key=number in the reasons list's text.
        int reason = Integer.parseInt(dm.getOrderFloristRefundReasons().blockingFirst().toString()
                .replaceAll("(?s).*?Key=(\\d+).*", "$1"));
        dm.refundFlorist(new RefundFloristRequest(1002, reason)).blockingFirst();
        int subject = dm.getDemandSubject(1002).blockingFirst().getDemandSubjects().get(0).getId();
        dm.createDemand(new DemandCreateModel(1002, subject, "late")).blockingFirst();
        dm.requestCancel(1001).blockingFirst();
        // Cancelling an unknown order must fail.
        dm.requestCancel(999999).test().assertError(Exception.class);
        // The demand text "late" must appear in the stub's recorded state.
        assertTrue(stub.snapshot().toString().contains("late"));
    }

    @Test
    public void chatsMessagesAndUnreadBadge() {
        login("branch", "branch123");
        // Uses the first chat on page 1 of the chat list.
        String chatId = dm.getChatList(new ChatListRequest(1)).blockingFirst().getChatList().get(0).getChatId();
        int before = dm.getChat(chatId, true).blockingFirst().getChat().getMessageList().size();
        assertEquals("hi", dm.insertMessage(new InsertMessageRequest(chatId, "hi")).blockingFirst().getMessage());
        // Reading the chat again must show exactly one more message.
        assertEquals(before + 1, dm.getChat(chatId, true).blockingFirst().getChat().getMessageList().size());

        // Switches to the driver without logging out first.
        login("driver", "driver123");
        TestObserver<Boolean> badge = BadgeRelay.get().test();
        dm.checkUnreadMessages().blockingFirst();
        // Only the last badge value after the check matters; it must be true.
        badge.assertValueAt(badge.valueCount() - 1, true);
    }

    @Test
    public void franchiseOrdersQrCodeAndImageUpload() throws Exception {
        login("franchise", "franchise123");
        assertTrue(dm.getFranchiseOrderList().blockingFirst().getOrders().size() > 0);
        assertNotNull(dm.getFranchiseOrderCount().blockingFirst());
        // The known QR code is accepted and an unknown one is rejected.
        dm.checkQrCode(new AppCheckQrCodeRequest("FR-7001-K4Q")).blockingFirst();
        dm.checkQrCode(new AppCheckQrCodeRequest("nope")).test().assertError(Exception.class);

        login("driver", "driver123");
        // Loads the branch settings, which per SessionInfo carry the token used with image
        // uploads, before uploading.
        dm.getBranchInformation().blockingFirst();
        File photo = File.createTempFile("photo", ".jpg");
        // A three-byte temporary file is enough for the upload; its bare name is passed as the
        // file name.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        String path = dm.uploadOrderItemImage(1001, photo.getName(), photo).blockingFirst().getPath();
        // The path returned by the upload is reported back and must then appear in the stub's
        // recorded state.
        assertNotNull(dm.uploadImageResult(1001, 1, path).blockingFirst());
        assertTrue(stub.snapshot().toString().contains(path));
    }
}
