package unnamed;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.orderlist.OrderListRequest;
import com.rallemex.terminus.models.orderlist.OrderListResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderListItem;
import com.rallemex.terminus.ui.orderdelivery.OrderDeliveryPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the orders OrderListActivity was opened for. Florist lists come from the florist
 * order list and are filtered by a florist status; every other list from the order item list:
 * delivered orders, search results (dates), or the orders of a website and status. Each page's
 * counts go to DataManager.publishPageCounts, which BottomInfoView shows.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    /** Page positions given to OrderListView.setupPage. */
    public static final int POSITION_LIST = 0;
    public static final int POSITION_STATUS = 1;
    public static final int POSITION_SEARCH = 2;
    public static final int POSITION_FLORIST = 3;

    public final DataManager dataManager;

    public boolean delivered;
    public boolean florist;
    public boolean branch = true;
    public int position;
    public int storeId;
    public int statusId;
    public int floristStatus;
    public String startDate;
    public String endDate;

    /** The last page asked for and the page count of the last answer. */
    public int page;
    public int pageCount;
    public boolean loading;
    private Disposable request;

    @Inject
    public OrderListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    /** Reads the user's role: a driver's rows open the driver detail, anyone else's the branch detail. */
    public void initialize() {
        addDisposable(dataManager.getUserRole()
                .subscribe(role -> branch = role != HomePresenter.DRIVER_USER_TYPE, ErrorHandler::log));
    }

    public boolean isBranch() {
        return branch;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Picks the page for the way the screen was opened and sets it up. A florist list first loads
     * the florist statuses and starts with the first one.
     */
    public void start(int storeId, int statusId, boolean fromSearch, boolean florist, String startDate, String endDate) {
        this.storeId = storeId;
        this.statusId = statusId;
        this.florist = florist;
        this.startDate = startDate;
        this.endDate = endDate;
        position = fromSearch ? POSITION_SEARCH : florist ? POSITION_FLORIST
                : delivered || statusId == 0 ? POSITION_LIST : POSITION_STATUS;
        if (!florist) {
            getView().setupPage(position, delivered);
            return;
        }
        addDisposable(dataManager.getFloristSelections()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(selections -> {
                    if (!selections.isEmpty()) {
                        floristStatus = selections.get(0).getId();
                        getView().setFloristSelections(selections, 0);
                    }
                    getView().setupPage(position, delivered);
                }, ErrorHandler::handle));
    }

    /** Loads the first page; an answer still on its way for an earlier list is dropped. */
    public void loadOrders() {
        page = 1;
        pageCount = 1;
        load();
    }

    /** Loads the page after the last one, unless a page is loading or the last one is shown. */
    public void loadNextPage() {
        if (loading || page >= pageCount) {
            return;
        }
        page++;
        getView().showAdapterLoading();
        load();
    }

    /** The list again from its first page, on a new list. */
    public void refresh() {
        getView().setupPage(position, delivered);
    }

    /** The florist spinner's pick; the status already shown (e.g. the spinner's first layout) is ignored. */
    public void changeFloristStatus(int status) {
        if (status != floristStatus) {
            floristStatus = status;
            refresh();
        }
    }

    public void destroy() {
        detachView();
    }

    private void load() {
        if (request != null) {
            request.dispose();
        }
        loading = true;
        int shownPage = page;
        OrderListRequest body = new OrderListRequest(storeId,
                florist ? floristStatus : delivered ? OrderDeliveryPresenter.DELIVERED_STATUS : statusId,
                shownPage, startDate, endDate, new ArrayList<>());
        Observable<OrderListResponse> call = florist ? dataManager.getFloristOrderList(body) : dataManager.getOrderListPage(body);
        request = call.compose(SchedulerTransformers.applySchedulers())
                .doFinally(() -> loading = false)
                .subscribe(response -> show(shownPage, response), error -> {
                    if (shownPage > 1) {
                        page--;
                        getView().hideAdapterLoading();
                    }
                    ErrorHandler.handle(error);
                });
        addDisposable(request);
    }

    private void show(int shownPage, OrderListResponse response) {
        pageCount = response.getPageCount();
        dataManager.publishPageCounts(response);
        List<OrderListItem> orders = response.getOrderListItems() == null
                ? new ArrayList<>() : response.getOrderListItems();
        if (shownPage > 1) {
            getView().hideAdapterLoading();
        } else if (orders.isEmpty()) {
            getView().showNoData();
            return;
        }
        getView().showList();
        getView().showOrders(orders);
    }
}
