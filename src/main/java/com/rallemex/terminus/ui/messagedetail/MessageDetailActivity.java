/*
 * Chat screen for a single order. It reads the chat id and order number from the intent and asks
 * MessageDetailPresenter to load the chat and its messages. The presenter answers through
 * showProductInfo and showMessages, and showMessages also shows or hides the input depending on
 * whether chat is available. A sent message is handed to the presenter with a temporary index
 * equal to the adapter's item count. The presenter then refers to the message by that index in
 * addMessage, appendMessage, updateItem and removeItem.
 */
package com.rallemex.terminus.ui.messagedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.messagedetail.dto.Chat;
import com.rallemex.terminus.models.messagedetail.dto.ChatInfo;

import javax.inject.Inject;

import unnamed.MessageAdapter;
import unnamed.MessageDetailPresenter;
import unnamed.MessageDetailView;

public class MessageDetailActivity extends BaseActivity implements MessageDetailView, View.OnClickListener {

    /**
     * Intent extra keys; the order number is read as an int, and the chat id as a string.
     */
    public static final String EXTRA_CHAT_ID = "CHAT_ID";
    public static final String EXTRA_ORDER_NO = "ORDER_NO";
    @Inject
    public MessageDetailPresenter presenter;
    public MessageAdapter adapter;
    @BindView(R.id.messages_rv)
    public RecyclerView mMessagesRv;
    @BindView(R.id.et_message)
    public EditText mEtMessage;
    @BindView(R.id.btn_send)
    public AppCompatImageButton mBtnSend;
    @BindView(R.id.msg_product_name)
    public TextView mProductNameTv;
    @BindView(R.id.msg_product_date)
    public TextView mProductDateTv;
    @BindView(R.id.message_order_image)
    public FrescoImageView mProductImage;
    @BindView(R.id.tv_message)
    public TextView mWarning;

    private void setupRecyclerView() {
        adapter = new MessageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list pinned to the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        mMessagesRv.setLayoutManager(layoutManager);
        mMessagesRv.setAdapter(adapter);
    }

    @Override
    public void addMessage(String message, int position) {
        adapter.addPendingMessage(message, position);
        // Scrolls so that the newly added message at this position is visible.
        mMessagesRv.smoothScrollToPosition(position);
    }

    @Override
    public void afterOnCreate() {
        // Sets up the adapter before the presenter is asked to load anything.
        setupRecyclerView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String chatId = extras.getString(MessageDetailActivity.EXTRA_CHAT_ID);
            // If the order number is missing, it defaults to 0, so the page name becomes "0".
            int orderNo = extras.getInt(MessageDetailActivity.EXTRA_ORDER_NO, 0);
            setPageName(String.valueOf(orderNo));
            presenter.loadChat(chatId);
            presenter.loadMessages(chatId);
        } else {
            // Without extras there is no chat id, so the screen closes.
            finish();
        }
    }

    @Override
    public void setupView() {

    }

    @Override
    public void updateItem(int position) {
        adapter.refreshMessage(position);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_detail_activity;
    }


    @Override
    public void onClick(View v) {
        presenter.onViewClick();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and handlers after the parent's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        String message = mEtMessage.getText().toString();
        // Empty text is ignored, but whitespace alone is still sent.
        if (!TextUtils.isEmpty(message)) {
            mEtMessage.setText("");
            // the current item count serves as the new message's temporary index
            int myMessageId = adapter.getItemCount();
            // For example, with 5 messages shown, the new message gets index 5, and the later
            // calls for that message use the same index.
            presenter.sendMessage(message, myMessageId);
        }
    }

    @OnEditorAction(R.id.et_message)
    public boolean onMessageEditorAction(int actionId) {
        boolean isHandled = false;
        // Only the send action is handled; for any other action this returns false, so the
        // editor's default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onSendClick();
            isHandled = true;
        }

        return isHandled;
    }

    @Override
    public void removeItem(int position) {
        adapter.removeMessage(position);
    }

    @Override
    public void showProductInfo(Chat item) {
        mProductImage.setImageUrl(item.getProductImage());
        mProductNameTv.setText(item.getProductName());
        mProductDateTv.setText(item.getWantedDeliveryTime());
    }

    @Override
    public void showMessages(Chat item, ChatInfo chatInfo) {
        // The count is taken before the list is replaced, so the scroll happens only when the list
        // grew, for example from 3 to 5 messages.
        int count = adapter.getItemCount();
        adapter.setMessages(item.getMessageList());
        if (count < item.getMessageList().size()) {
            mMessagesRv.smoothScrollToPosition(adapter.getItemCount());
        }

        // When chat is not available, the input and send button are hidden and the info message is
        // shown instead.
        if (!chatInfo.isIsChatAvailable()) {
            mWarning.setVisibility(View.VISIBLE);
            mEtMessage.setVisibility(View.GONE);
            mBtnSend.setVisibility(View.GONE);
            mWarning.setText(chatInfo.getInfoMessage());
        } else {
            mWarning.setVisibility(View.GONE);
            mEtMessage.setVisibility(View.VISIBLE);
            mBtnSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendMessage(String message, String timestamp, int tempIndex) {
        // Passes along the temporary index from send time so that the adapter can update that
        // pending entry.
        adapter.updateMessage(message, timestamp, tempIndex, false);
    }
}
