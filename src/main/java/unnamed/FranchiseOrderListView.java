package unnamed;

import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;

import java.util.ArrayList;

/**
 * The franchise order list as FranchiseOrderListPresenter fills it.
 */
public interface FranchiseOrderListView {

    void showOrders(ArrayList<FranchiseOrder> orders);

    void setTotalOrderPrice(Double totalPrice);

    void setTotalOrderCount(Integer totalCount);
}
