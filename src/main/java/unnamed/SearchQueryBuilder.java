package unnamed;

import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.orderlist.OrderListRequest;

import java.util.List;

/**
 * The order list request of a search.
 */
public final class SearchQueryBuilder {

    private SearchQueryBuilder() {
    }

    /**
     * storeItem and statusItem are the spinners' selected BaseKeyValue items (null: all); the
     * dates are SearchDateView.getRequestedDate texts; ids, when not empty, searches those orders.
     */
    public static OrderListRequest build(Object storeItem, Object statusItem, int page,
                                         String startDate, String endDate, List<Integer> ids) {
        return new OrderListRequest(keyOf(storeItem), keyOf(statusItem), page, startDate, endDate, ids);
    }

    private static int keyOf(Object item) {
        return item == null ? 0 : Integer.parseInt(((BaseKeyValue) item).getKey());
    }
}
