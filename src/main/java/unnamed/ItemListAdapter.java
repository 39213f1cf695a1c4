/*
 * Feeds a RecyclerView with BaseKeyValue rows. setItems copies the given collection into the
 * adapter's own list and redraws it. onCreateViewHolder builds each full-width
 * OrderInfoListItemView in code, and onBindViewHolder hands that row's BaseKeyValue to the view's
 * setData.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.views.OrderInfoListItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of name/value rows (OrderInfoListItemView): each item is a BaseKeyValue whose Key is the
 * row's name and whose Value is its value. setItems replaces the rows.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    /**
     * The adapter's own list: later changes to the collection passed to setItems do not show until
     * setItems runs again.
     */
    private final List<BaseKeyValue> items = new ArrayList<>();

    public void setItems(Collection<? extends BaseKeyValue> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every visible row is rebound, since no finer change is reported. An empty collection
        // leaves zero rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderInfoListItemView view = new OrderInfoListItemView(parent.getContext());
        // The view is made without a parent, so the params are set here: the list's full width,
        // and the row content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates OrderInfoListItemView rows.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((OrderInfoListItemView) holder.itemView).setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(OrderInfoListItemView itemView) {
            super(itemView);
        }
    }
}
