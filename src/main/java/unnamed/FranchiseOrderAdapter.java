package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.views.FranchiseListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Franchise orders, one FranchiseListItemView a row; setItems replaces them all.
 */
public class FranchiseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<FranchiseOrder> items = new ArrayList<>();

    public void setItems(List<FranchiseOrder> orders) {
        items.clear();
        items.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FranchiseListItemView view = new FranchiseListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FranchiseListItemView) holder.itemView).setFranchiseOrder(items.get(position));
    }
}
