package unnamed;

import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.OrderListItem;

import java.util.List;

/**
 * What OrderListPresenter shows on OrderListActivity.
 */
public interface OrderListView {

    /**
     * Sets the title for position (OrderListPresenter.POSITION_*), builds a new list and loads its
     * first page (OrderListPresenter.loadOrders).
     */
    void setupPage(int position, boolean isDelivered);

    /** Appends a page of orders. */
    void showOrders(List<OrderListItem> orders);

    /** The first page is empty. */
    void showNoData();

    /** A loading row at the end of the list while the next page loads. */
    void showAdapterLoading();

    void hideAdapterLoading();

    void showList();

    /** The florist statuses to filter by; position is the one the list shows. */
    void setFloristSelections(List<FloristSelectionModel> selections, int position);
}
