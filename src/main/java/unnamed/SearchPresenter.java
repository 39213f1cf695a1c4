package unnamed;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.orderlist.OrderListRequest;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * The search screen: the website and status lists, the calendars' limits (a year either side of
 * today), the date range for branch users only, and the search itself.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    public final DataManager dataManager;

    public boolean branch = true;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadFilterLists() {
        addDisposable(dataManager.getFilterOptions()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(lists -> getView().populateSpinners(lists), ErrorHandler::handle));
    }

    /** Loads the lists again. */
    public void refresh() {
        loadFilterLists();
    }

    public void loadDateLimits() {
        Calendar calendar = Calendar.getInstance();
        Date current = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        Date start = calendar.getTime();
        calendar.add(Calendar.YEAR, 2);
        getView().setupCalendars(start, calendar.getTime(), current);
        getView().setDate(current);
    }

    /** Drivers (HomePresenter.DRIVER_USER_TYPE) search by order number only. */
    public void loadDateRangeVisibility() {
        addDisposable(dataManager.getUserRole().subscribe(role -> {
            branch = role != HomePresenter.DRIVER_USER_TYPE;
            getView().setDateRangeVisible(branch);
        }, ErrorHandler::log));
    }

    /**
     * A request with order ids opens the first order found (branch or driver detail by role);
     * one without opens the order list of the range. Nothing found shows the matching dialog.
     */
    public void search(OrderListRequest request) {
        boolean byIds = !request.getOrderProductIds().isEmpty();
        addDisposable(dataManager.getOrderListPage(request)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.getTotalCount() == 0) {
                        if (byIds) getView().showOrderNotFoundDialog();
                        else getView().showRangeNotFoundDialog();
                    } else if (!byIds) {
                        getView().openOrderList();
                    } else if (branch) {
                        getView().openOrderDetail(response.getOrderListItems().get(0).getOrderProductId());
                    } else {
                        getView().openDriverOrderDetail(response.getOrderListItems().get(0).getOrderProductId());
                    }
                }, ErrorHandler::handle));
    }
}
