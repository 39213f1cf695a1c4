package unnamed;

import android.view.Menu;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.orderlist.OrderListRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's data. The user's role (DataManager.getUserRole gives the user type)
 * decides the modes: drivers (type 3) see their own counts with the delivered count; everybody
 * else is in florist mode, with the status list, search and the change-to-driver entry. The
 * counts are reloaded through the host (view.onOrdersUpdated) for the selected website and status
 * once both lists are shown, on refresh, on resume and on every order-count tick of the branch
 * settings' polling.
 */
public class HomePresenter extends BasePresenter<HomeFragmentView> {

    public static final int DRIVER_USER_TYPE = 3;

    private final DataManager dataManager;

    /** Lists shown so far (website, status); the counts can load when both are. */
    private int listsShown;
    private boolean floristMode;
    private List<Integer> driverUserIds = new ArrayList<>();
    private Disposable countTicks;

    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** "name ( branch)". */
    public void loadWelcomeName() {
        addDisposable(dataManager.getWelcomeName().take(1)
                .subscribe(name -> getView().setWelcomeName(name), ErrorHandler::handle));
    }

    public void loadWebsiteList() {
        addDisposable(dataManager.getFilterOptions().take(1)
                .subscribe(lists -> listShown(() -> getView().setWebsiteList(lists.first)), ErrorHandler::handle));
    }

    public void loadStatusList() {
        addDisposable(dataManager.getFilterOptions().take(1)
                .subscribe(lists -> listShown(() -> getView().setStatusList(lists.second)), ErrorHandler::handle));
    }

    private void listShown(Runnable show) {
        show.run();
        if (++listsShown == 2) {
            refreshCounts();
        }
    }

    public boolean canLoadOrders() {
        return listsShown >= 2;
    }

    public boolean isStatusListEnabled() {
        return floristMode;
    }

    private Observable<Integer> userType() {
        return dataManager.getUserRole();
    }

    public void checkFloristMode() {
        addDisposable(userType().subscribe(type -> {
            floristMode = type != DRIVER_USER_TYPE;
            getView().setFloristMode(floristMode);
        }, ErrorHandler::handle));
    }

    /** Every user opens the florist list; a driver's list holds his own florist orders. */
    public void checkFloristButton() {
        getView().setFloristButtonVisible(true);
    }

    public void checkDriverMode() {
        addDisposable(userType().subscribe(type -> getView().setDriverMode(type == DRIVER_USER_TYPE),
                ErrorHandler::handle));
    }

    public void checkFranchiseButton() {
        addDisposable(dataManager.getBranch().take(1)
                .subscribe(branch -> getView().setFranchiseButtonVisible(Boolean.TRUE.equals(branch.getIsFranchise())),
                        ErrorHandler::handle));
    }

    /** A driver's session (DataManager.isSessionActive) can go back to the branch user. */
    public void checkChangeToBranch() {
        addDisposable(dataManager.isSessionActive().defaultIfEmpty(false)
                .subscribe(active -> getView().setChangeToBranchVisible(active), ErrorHandler::handle));
    }

    public void checkChangeToDriver() {
        addDisposable(dataManager.getDriverList().take(1)
                .subscribe(drivers -> getView().setChangeToDriverVisible(!drivers.isEmpty()), ErrorHandler::handle));
    }

    /** Checks for unread messages now (the badge), not only on the branch settings' interval. */
    public void loadUserSettings() {
        addDisposable(dataManager.checkUnreadMessages().take(1)
                .subscribe(pending -> { }, ErrorHandler::log));
    }

    public void loadDriverOrderCounts() {
        refreshCounts();
    }

    public void onRefreshClicked() {
        refreshCounts();
    }

    private void refreshCounts() {
        if (canLoadOrders()) {
            getView().onOrdersUpdated();
        }
    }

    public void loadOrderCounts(String status, String websiteKey) {
        OrderListRequest request = new OrderListRequest();
        request.setStoreId(Integer.parseInt(websiteKey));
        request.setOrderStatus(Integer.parseInt(status));
        addDisposable(dataManager.getOrderItemCount(request)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(count -> {
                    getView().setOrderCount(count.getOrderCount());
                    getView().setDeliveredOrderCount(count.getDeliveredOrderCount());
                }, ErrorHandler::handle));
    }

    public void onStoreStatusReceived(int storeId, int statusId) {
        loadOrderCounts(String.valueOf(statusId), String.valueOf(storeId));
    }

    /** The messages entry shows while chat is enabled; its title marks unread messages. */
    public void setupMenu(Menu menu) {
        addDisposable(dataManager.getInformation().take(1)
                .subscribe(info -> getView().setMessagesMenuVisible(info.isChatEnabled(), menu), ErrorHandler::handle));
        addDisposable(BadgeRelay.get().subscribe(unread -> menu.findItem(R.id.action_messages)
                .setTitle(unread ? R.string.home_messages_unread : R.string.home_messages), ErrorHandler::log));
    }

    public void changeToDriver() {
        addDisposable(dataManager.getDriverList().take(1).subscribe(drivers -> {
            List<String> names = new ArrayList<>();
            driverUserIds = new ArrayList<>();
            for (DriverListItem driver : drivers) {
                names.add(driver.getName());
                driverUserIds.add(driver.getUserId());
            }
            getView().showDriverList(names, driverUserIds);
        }, ErrorHandler::handle));
    }

    /** which: the row of the list showDriverList was given. */
    public void selectDriver(int which) {
        changeUser(driverUserIds.get(which));
    }

    /** User id 0 goes back to the user who logged in. */
    public void changeToBranch() {
        changeUser(0);
    }

    /**
     * DataManager.changeUser changes the acting user; the role-dependent parts reload. A driver
     * gets the driver count titles and counts (setDriverMode); a florist's counts reload with the
     * status title.
     */
    private void changeUser(int userId) {
        addDisposable(dataManager.changeUser(userId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(changed -> {
                    loadWelcomeName();
                    checkFloristMode();
                    checkFloristButton();
                    checkChangeToBranch();
                    checkDriverMode();
                    if (floristMode) {
                        refreshCounts();
                    }
                }, ErrorHandler::handle));
    }

    /** Forgets the user and the branch cache; the polling timers stop. */
    public void logout() {
        dataManager.logout();
        dataManager.clear();
    }

    /** While shown, every order-count tick of the polling reloads the counts. */
    public void onViewResumed() {
        countTicks = dataManager.observeOrderItemCount().subscribe(count -> refreshCounts(), ErrorHandler::log);
    }

    public void onViewPaused() {
        if (countTicks != null) {
            countTicks.dispose();
        }
    }
}
