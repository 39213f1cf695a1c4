/*
 * Lists the user's chats and opens one on tap. onResume fetches the chat list and hands the
 * response to showChats, which swaps the adapter's list and shows or hides the empty label. The
 * inner ChatAdapter binds each row and routes its click to openChat. The adapter exists from
 * construction, so setupView can attach it before any data arrives.
 */
package com.rallemex.terminus.ui.messagelist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.chat.ChatListRequest;
import com.rallemex.terminus.models.messagedetail.dto.Chat;
import com.rallemex.terminus.models.messagedetail.dto.ChatMessage;
import com.rallemex.terminus.models.messagelist.ChatListResponse;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ErrorHandler;
import unnamed.SchedulerTransformers;

/**
 * The user's chats (DataManager.getChatList, first page), each row with its order number, product
 * and last message. A tap opens the chat in MessageDetailActivity with CHAT_ID and ORDER_NO. The
 * list reloads whenever the screen comes back, so a chat's last message is current.
 */
public class MessageListActivity extends BaseActivity {

    @Inject
    public DataManager dataManager;

    public RecyclerView mRecyclerView;
    public TextView mEmptyTv;
    /**
     * Created with the activity and never replaced; only its chats list changes, so the
     * RecyclerView keeps the same adapter.
     */
    public final ChatAdapter adapter = new ChatAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void afterOnCreate() {
        setPageName(R.string.msg_list_title);
    }

    @Override
    public void setupView() {
        mEmptyTv = findViewById(R.id.message_list_empty_tv);
        mRecyclerView = findViewById(R.id.message_list_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is requested each time; the previous list stays on screen until the answer
        // replaces it, and stays as it is on error.
        add(dataManager.getChatList(new ChatListRequest(1))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(this::showChats, ErrorHandler::handle));
    }

    public void showChats(ChatListResponse response) {
        // A null list becomes an empty one, so getItemCount and the isEmpty check below never see
        // null; otherwise the response's own list is used.
        adapter.chats = response.getChatList() != null ? response.getChatList() : new ArrayList<>();
        adapter.notifyDataSetChanged();
        // The empty label shows only with zero chats; for example, 3 chats hide it.
        mEmptyTv.setVisibility(adapter.chats.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openChat(Chat chat) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra(MessageDetailActivity.EXTRA_CHAT_ID, chat.getChatId());
        // The ORDER_NO extra carries the chat's order product id, which is also what the row title
        // shows as the order number.
        intent.putExtra(MessageDetailActivity.EXTRA_ORDER_NO, chat.getOrderProductId());
        startActivity(intent);
    }

    public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<Chat> chats = new ArrayList<>();

        @Override
        public int getItemCount() {
            return chats.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; attachToRoot is
            // false because the RecyclerView adds the row itself.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.message_list_item_view, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Chat chat = chats.get(position);
            // The last element of the message list is shown as the latest message; a null or empty
            // list sets a blank line, so a recycled row shows no old text.
            List<ChatMessage> messages = chat.getMessageList();
            ((TextView) holder.itemView.findViewById(R.id.message_list_item_title)).setText(
                    getString(R.string.msg_list_item_title, chat.getOrderProductId(), chat.getProductName()));
            ((TextView) holder.itemView.findViewById(R.id.message_list_item_last)).setText(
                    messages == null || messages.isEmpty() ? "" : messages.get(messages.size() - 1).getMessage());
            // Set on each bind, so a recycled row opens the chat it now shows.
            holder.itemView.setOnClickListener(v -> openChat(chat));
        }
    }
}
