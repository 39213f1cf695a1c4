/*
 * Exercises the message list, a chat and the franchise screens by building their activities
 * directly, after logging in through the DataManager rather than the login form. setUp starts a
 * fresh BackendStub server for each test, waits for the base URL to be saved and keeps the data
 * manager. tearDown stops the server and restores the schedulers. Results are checked in views, in
 * adapters and, for a sent message, by fetching the chat back.
 */
package com.rallemex.terminus.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.rallemex.stub.BackendStub;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.messagedetail.dto.ChatMessage;
import com.rallemex.terminus.ui.franchise.FranchiseActivity;
import com.rallemex.terminus.ui.franchise.orderlist.FranchiseOrderListActivity;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;
import com.rallemex.terminus.ui.messagelist.MessageListActivity;
import com.rallemex.terminus.views.FranchiseListItemView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocationSettings;

/** The messages and franchise screens opened by their intents, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFranchiseTest {

    private BackendStub stub;
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        // Only I/O and main-thread scheduling are replaced, both with trampoline, so calls
        // complete inline; the computation scheduler is left unchanged.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        stub = new BackendStub(Paths.get("stubs/seed.json"));
        int port = stub.start(0);
        LocationSettings app = (LocationSettings) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the save to finish, so no screen can read the old base URL.
        app.getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + port + "/").blockingFirst();
        dm = app.dataManager;
    }

    @After
    public void tearDown() {
        stub.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private MessageDetailActivity openChat(Intent intent) {
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        // Draining the main looper lets the chat loaded during setup reach the views.
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    @Test
    public void listOpensChatThatSendsAMessage() {
        // Logs in as a branch user without the UI, and the test fails at once if the credentials
        // are refused.
        assertTrue(dm.verifyLogin("branch", "branch123", false).blockingFirst());
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.adapter.getItemCount());
        list.mRecyclerView.getChildAt(0).performClick();
        // Tapping the first row records an intent carrying the chat id of order 1003.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("c-1003", next.getStringExtra(MessageDetailActivity.EXTRA_CHAT_ID));

        MessageDetailActivity detail = openChat(next);
        // The title is the order number, and the chat's three stored messages fill the adapter.
        assertEquals("1003", detail.getTitle().toString());
        assertEquals("Chocolate Box", detail.mProductNameTv.getText().toString());
        assertEquals(3, detail.adapter.getItemCount());
        detail.mBtnSend.performClick(); // empty: ignored
        shadowOf(getMainLooper()).idle();
        assertEquals(3, detail.adapter.getItemCount());

        // The keyboard's send action sends like the button. The row is added, the field is
        // cleared, and fetching the chat again shows the text as the last stored message.
        detail.mEtMessage.setText("Ringing twice");
        detail.mEtMessage.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(4, detail.adapter.getItemCount());
        assertEquals("", detail.mEtMessage.getText().toString());
        List<ChatMessage> held = dm.getChat("c-1003", true).blockingFirst().getChat().getMessageList();
        assertEquals("Ringing twice", held.get(held.size() - 1).getMessage());
    }

    @Test
    public void closedChatShowsWarningAndDropsAFailedMessage() {
        assertTrue(dm.verifyLogin("branch", "branch123", false).blockingFirst());
        // The chat for order 1005 is closed, so the input and the send button are hidden and the
        // warning explains why.
        MessageDetailActivity detail = openChat(new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra(MessageDetailActivity.EXTRA_CHAT_ID, "c-1005").putExtra(MessageDetailActivity.EXTRA_ORDER_NO, 1005));
        assertEquals(View.VISIBLE, detail.mWarning.getVisibility());
        assertEquals("The order is delivered: this chat is closed.", detail.mWarning.getText().toString());
        assertEquals(View.GONE, detail.mEtMessage.getVisibility());
        assertEquals(View.GONE, detail.mBtnSend.getVisibility());
        detail.presenter.sendMessage("Hello?", 2); // refused by the stand-in: the pending row goes
        // The count is back to 2 after the refusal, so no row is left for the failed message.
        assertEquals(2, detail.adapter.getItemCount());

        // Opened without chat extras, the screen closes itself during setup.
        assertTrue(Robolectric.buildActivity(MessageDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void franchiseShowsCountThenOrdersWithTotals() {
        assertTrue(dm.verifyLogin("franchise", "franchise123", false).blockingFirst());
        FranchiseActivity home = Robolectric.buildActivity(FranchiseActivity.class).setup().get();
        // The waiting count is already shown after setup, since the schedulers in use run inline.
        assertEquals("Franchise orders waiting: 2", home.mCountTv.getText().toString());
        home.findViewById(com.rallemex.terminus.R.id.franchise_orders_btn).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FranchiseOrderListActivity.class.getName(), next.getComponent().getClassName());

        FranchiseOrderListActivity list = Robolectric.buildActivity(FranchiseOrderListActivity.class, next).setup().get();
        assertEquals(2, list.adapter.getItemCount());
        View row = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order 7001", ((FranchiseListItemView) row).mOrderNoTv.getText().toString());
        // The totals view shows the sum with two decimals and the number of orders.
        assertEquals("Total: 2060.00", list.mBottomInfoFranchiseView.mTotalPriceTv.getText().toString());
        assertEquals("2 orders", list.mBottomInfoFranchiseView.mTotalCountTv.getText().toString());
    }
}
