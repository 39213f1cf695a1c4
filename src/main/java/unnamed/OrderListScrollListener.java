package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallemex.terminus.ui.orderlist.OrderListActivity;

/**
 * The order list's endless scroll: near the end it asks the presenter for the next page.
 */
public class OrderListScrollListener extends EndlessScrollListener {

    public final OrderListActivity activity;

    public OrderListScrollListener(OrderListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.presenter.loadNextPage();
    }
}
