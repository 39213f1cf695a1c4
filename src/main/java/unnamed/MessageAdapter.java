/*
 * Keeps a chat's rows in one list and marks messages being sent in a separate identity set rather
 * than on the message. setMessages replaces everything and drops all marks. addPendingMessage
 * inserts a marked row. updateMessage fills it in without redrawing, so refreshMessage must
 * follow. removeMessage drops a failed one. Binding reads the list and the set together to choose
 * alignment and the time text.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.messagedetail.dto.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The messages of one chat. Customer messages sit on the left, the branch's on the right; a
 * pending message shows the sending text in place of its time. A tap on a row goes to the click
 * listener given.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    /** SenderType of the customer's messages. */
    public static final int SENDER_CUSTOMER = 1;

    private final View.OnClickListener clickListener;
    private final List<ChatMessage> messages = new ArrayList<>();
    /**
     * Identity-based, so a mark follows the exact object inserted, even when two rows compare
     * equal or have the same text.
     */
    private final Set<ChatMessage> pending = Collections.newSetFromMap(new IdentityHashMap<>());

    public MessageAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMessages(List<ChatMessage> items) {
        messages.clear();
        pending.clear();
        if (items != null) messages.addAll(items);
        notifyDataSetChanged();
    }

    public void addPendingMessage(String message, int position) {
        ChatMessage item = new ChatMessage();
        item.setMessage(message);
        pending.add(item);
        // A position past the end appends: with 3 messages, position 7 becomes 3.
        position = Math.min(position, messages.size());
        messages.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Sets the text and time of the message at position; the view shows it on refreshMessage.
     */
    public void updateMessage(String message, String timestamp, int position, boolean isPending) {
        // A position at or past the end is ignored, so a late answer after the list shrank does
        // nothing.
        if (position >= messages.size()) return;
        ChatMessage item = messages.get(position);
        item.setMessage(message);
        item.setCreatedOnString(timestamp);
        // With isPending true, the row keeps showing the sending text even though its time is set.
        if (!isPending) pending.remove(item);
    }

    public void refreshMessage(int position) {
        notifyItemChanged(position);
    }

    public void removeMessage(int position) {
        if (position >= messages.size()) return;
        // Removes the object from the set too, so no mark outlives its row.
        pending.remove(messages.remove(position));
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_view, parent, false);
        // One listener serves every row; it is set when the view is created, not on each bind.
        view.setOnClickListener(clickListener);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The item layout's root is a LinearLayout; any sender type other than 1 aligns to the
        // end.
        ChatMessage item = messages.get(position);
        ((LinearLayout) holder.itemView).setGravity(
                item.getSenderType() == SENDER_CUSTOMER ? Gravity.START : Gravity.END);
        holder.text.setText(item.getMessage());
        if (pending.contains(item)) holder.time.setText(R.string.msg_sending);
        else holder.time.setText(item.getCreatedOnString());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView time;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.message_item_text);
            time = view.findViewById(R.id.message_item_time);
        }
    }
}
