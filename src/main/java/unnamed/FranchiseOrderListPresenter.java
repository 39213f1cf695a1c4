/*
 * Asks DataManager for the franchise order list through SchedulerTransformers.applySchedulers. On
 * the answer it pushes the orders, the total price and the total count to the view, in that order.
 * Errors go to ErrorHandler.handle, which logs them and shows a toast.
 */
package unnamed;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.manager.DataManager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the franchise orders with their total price and count.
 */
public class FranchiseOrderListPresenter extends BasePresenter<FranchiseOrderListView> {

    private final DataManager dataManager;

    @Inject
    public FranchiseOrderListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadOrders() {
        addDisposable(dataManager.getFranchiseOrderList()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> {
                    // A missing order list becomes an empty one, so showOrders is always given a
                    // list.
                    getView().showOrders(response.getOrders() != null ? response.getOrders() : new ArrayList<>());
                    getView().setTotalOrderPrice(response.getTotalPrice());
                    getView().setTotalOrderCount(response.getTotalCount());
                }, ErrorHandler::handle));
    }
}
