/*
 * Shows one row per OrderListItem and, while loading is true, one progress row after the last
 * order. items grows only through addItems, and showLoading and hideLoading add or remove the
 * progress row. Each change is reported with the matching notify call, so RecyclerView's positions
 * stay in step. delivered fixes per adapter whether rows show delivery or cargo fields. The
 * florist flag and the presenter's branch flag are passed to every row when it is bound.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rallemex.terminus.models.orderlist.dto.OrderListItem;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;
import com.rallemex.terminus.views.OrderListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The order list's rows (OrderListItemView, clicks go to the activity) and, while a page loads, a
 * loading row at the end. Delivered orders show their delivery option and time; the others their
 * cargo firm, refund code and remaining time.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ORDER = 0;
    public static final int TYPE_LOADING = 1;

    public final OrderListActivity activity;
    public final boolean delivered;
    public final boolean florist;
    public final List<OrderListItem> items = new ArrayList<>();
    /**
     * True while the progress row is present; getItemCount and the show and hide guards rely on it
     * matching what RecyclerView was told.
     */
    public boolean loading;

    public OrderListAdapter(OrderListActivity activity, boolean delivered, boolean florist) {
        this.activity = activity;
        this.delivered = delivered;
        this.florist = florist;
    }

    public void addItems(List<OrderListItem> orders) {
        int start = items.size();
        items.addAll(orders);
        // New orders land at the old end, ahead of any progress row. For example, 20 orders plus
        // 10 more inserts positions 20 to 29, and the progress row stays last.
        notifyItemRangeInserted(start, orders.size());
    }

    public void showLoading() {
        if (!loading) {
            loading = true;
            // The progress row sits at items.size(). The guard keeps a second call from announcing
            // a row that already exists.
            notifyItemInserted(items.size());
        }
    }

    public void hideLoading() {
        if (loading) {
            loading = false;
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past items.size() can only be the progress row.
        return position < items.size() ? TYPE_ORDER : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            ProgressBar progress = new ProgressBar(parent.getContext());
            progress.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(progress) { };
        }
        OrderListItemView row = new OrderListItemView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clicks go straight to the activity, so it must be a View.OnClickListener.
        row.setOnClickListener(activity);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_LOADING) {
            return;
        }
        OrderListItem item = items.get(position);
        OrderListItemView row = (OrderListItemView) holder.itemView;
        row.setOrderInfo(item.getOrderProductId(), item.getOrderNumber(), item.getOrderCode());
        // Read from the presenter on every bind, so rows bound after the role arrives pick up the
        // new value.
        row.setBranch(activity.presenter.isBranch());
        row.setFlorist(florist);
        row.setWebsiteIcon(item.getWebsiteId());
        row.setOrderRegion(item.getOrderRegion());
        row.setCityState(item.getCityState());
        row.setCustomerSegmentation(item.getCustomerSegmentation());
        // delivered never changes for an adapter, so a recycled row never keeps fields set by the
        // other branch.
        if (delivered) {
            row.setDeliveryOption(item.getDeliveryOption());
            row.setDeliveryTime(item.getDeliveryTime());
        } else {
            row.setCargoName(item.getCargoName());
            row.setRefund(item.getRefundCode());
        }
        // Delivered rows show no countdown.
        row.setRemainingTime(delivered ? 0 : item.getRemainingTime());
        row.setExtraCount(item.getExtraCount());
        row.setQuickOrderState(item.getIsSlaBroken(), item.getIsSlaConfirmed());
        row.setBrokenHeartVisible(item.getIsSlaBroken());
        row.setIsSubscription(BooleanUtils.isTrue(item.getIsSubscription()));
        row.setPhotoVisible(BooleanUtils.isTrue(item.getHasPhoto()));
        row.setTruckVisible(BooleanUtils.isTrue(item.getIsOnTransport()));
        row.setWarningVisible(BooleanUtils.isTrue(item.getHasWarning()));
    }
}
