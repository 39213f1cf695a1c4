package unnamed;

import androidx.core.util.Pair;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.cargo.CargoBusinessListRequest;
import com.rallemex.terminus.models.cargo.CargoBusinessResponse;
import com.rallemex.terminus.models.demand.DemandCreateModel;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.orderlist.RefundFloristRequest;
import com.rallemex.terminus.models.orderlist.dto.FloristCargoDetailModel;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.models.orderlist.dto.Phone;
import com.rallemex.terminus.models.orderlist.dto.Product;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The branch's order detail. loadOrder fetches the order (the florist detail for florist orders)
 * with the names of its statuses and publishes it; the load* listeners the screen registers
 * first then show it. Each action changes the order on the backend and loads it again, so the
 * screen shows the new state.
 *
 * <p>The change-status button moves an order to its next status (getStatusCode): new (1) to
 * preparing (2); preparing to on the way / in the car (3) with a driver, or, for a cargo order,
 * to delivered (5) as it is handed to the cargo firm. An express (quick) order needs a photo of
 * the prepared order before it leaves.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public static final int STATUS_NEW = 1;
    public static final int STATUS_PREPARING = 2;
    /** On the way; for florist orders "in the car". */
    public static final int STATUS_ON_TRANSPORT = 3;
    public static final int STATUS_UNDELIVERED = 4;
    public static final int STATUS_DELIVERED = 5;
    public static final int FLORIST_STATUS_DELIVERED = 4;
    /** A phone of this type holds an id the backend calls, not a number to dial. */
    public static final int PHONE_TYPE_CALL_BY_ID = 2;
    public static final int ORDER_IMAGE_TYPE = 1;
    public static final String QUICK_DELIVERY = "Express";
    public static final String CARGO_DELIVERY = "Cargo";

    public final DataManager dataManager;
    public final BehaviorRelay<OrderDetailItem> orderDetail = BehaviorRelay.create();
    public AppContextHolder contextHolder;
    public OrderDetailItem detail;
    public List<BaseKeyValue> statusNames = new ArrayList<>();
    public List<String> phoneNumbers = new ArrayList<>();
    public int orderProductId;
    public boolean florist;
    /** Set by completeOrder: the hand-over time the next update sends. */
    public String completedAt;

    @Inject
    public OrderDetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /** The strings the item rows are written with. */
    public void setContextHolder(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public Observable<OrderDetailItem> observeOrderDetail() {
        return orderDetail;
    }

    public void loadOrder(int orderProductId, boolean florist) {
        this.orderProductId = orderProductId;
        this.florist = florist;
        onRefresh();
    }

    /** Loads the order again; an order that can't be loaded shows the not-found dialog. */
    public void onRefresh() {
        getView().showLoading();
        Observable<OrderDetailItem> order = florist
                ? dataManager.getFloristOrderDetail(orderProductId) : dataManager.getOrderDetail(orderProductId);
        Observable<List<BaseKeyValue>> names = florist
                ? dataManager.getFloristSelections().<List<BaseKeyValue>>map(ArrayList::new)
                : dataManager.getFilterOptions().take(1).map(options -> options.second);
        addDisposable(Observable.zip(order, names, Pair::create)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(loaded -> {
                    statusNames = loaded.second;
                    detail = loaded.first;
                    orderDetail.accept(detail);
                }, error -> {
                    ErrorHandler.log(error);
                    getView().showSearchDialog();
                }));
    }

    /** Florist orders: title, status and the next status's label. */
    public void loadOrderDetail() {
        addDisposable(orderDetail.subscribe(d -> {
            if (florist) {
                int status = getOrderStatus();
                getView().showOrderDetail(new FloristCargoDetailModel(statusName(status), status), status, isDelivered(),
                        true, true, null, statusName(getStatusCode()));
            }
        }, ErrorHandler::handle));
    }

    /** Other orders' status and button; the transport and delivered headers of every order. */
    public void loadStatus() {
        addDisposable(orderDetail.subscribe(d -> {
            int status = getOrderStatus();
            if (!florist) {
                getView().updateOrderStatus(status, isDelivered(), true, true, statusName(status), statusName(getStatusCode()));
            }
            if (status == STATUS_ON_TRANSPORT) {
                getView().showOnTransport();
            } else {
                getView().hideTransportHeader();
            }
            if (isDelivered()) {
                getView().setDeliveredHeader(statusName(status), 2);
            } else if (!florist && status == STATUS_UNDELIVERED) {
                getView().setDeliveredHeader(statusName(status), 3);
            } else {
                getView().hideDeliveredHeader();
            }
        }, ErrorHandler::handle));
    }

    /** The products, one row each: name (variant) and quantity x price. */
    public void loadProducts() {
        addDisposable(orderDetail.subscribe(d -> {
            List<BaseKeyValue> rows = new ArrayList<>();
            for (Product p : d.getProducts() == null ? Collections.<Product>emptyList() : d.getProducts()) {
                String name = StringUtils.isEmpty(p.getVariantName()) ? p.getName() : p.getName() + " (" + p.getVariantName() + ")";
                rows.add(new BaseKeyValue(name, contextHolder.getString(R.string.detail_product_amount,
                        p.getQuantity(), p.getPrice(), p.getCurrency())));
            }
            getView().showItems(rows);
        }, ErrorHandler::handle));
    }

    /** The branch's drivers while the next status puts the order in a car. */
    public void loadDrivers() {
        addDisposable(orderDetail
                .switchMap(d -> getStatusCode() == STATUS_ON_TRANSPORT
                        ? dataManager.getDriverList().take(1)
                        : Observable.just(Collections.<DriverListItem>emptyList()))
                .subscribe(drivers -> {
                    if (CollectionUtils.isNotEmpty(drivers)) {
                        getView().showDrivers(drivers);
                    } else {
                        getView().hideCarAssign();
                    }
                }, ErrorHandler::handle));
    }

    /** The cargo firms of a cargo order not delivered yet. */
    public void loadCargo() {
        addDisposable(orderDetail
                .switchMap(d -> isCargoOrder() && !isDelivered()
                        ? dataManager.getCargoBusinessList(new CargoBusinessListRequest(orderProductId))
                        .map(CargoBusinessResponse::getCargoBusinessList)
                        .compose(SchedulerTransformers.applySchedulers())
                        : Observable.just(new ArrayList<BaseKeyValue>()))
                .subscribe(firms -> {
                    if (CollectionUtils.isNotEmpty(firms)) {
                        getView().showCargoOptions(firms);
                    } else {
                        getView().hideCargoView();
                    }
                }, ErrorHandler::handle));
    }

    /** The quick-order header while an express order still needs its photo. */
    public void loadQuickOrder() {
        addDisposable(orderDetail.subscribe(d -> {
            if (isQuickOrder() && !isOrderReady()) {
                getView().showQuickOrderHeader();
            } else {
                getView().hideQuickOrderHeader();
            }
        }, ErrorHandler::handle));
    }

    /** The order's current status code (the florist status for florist orders); 0 before loading. */
    public int getOrderStatus() {
        return detail == null || detail.getStatus() == null ? 0 : detail.getStatus().getCode();
    }

    public int getOrderItemStatus() {
        return getOrderStatus();
    }

    /** The status the change-status button moves the order to; 0 when there is none. */
    public int getStatusCode() {
        int status = getOrderStatus();
        if (status == STATUS_NEW) {
            return STATUS_PREPARING;
        }
        if (status == STATUS_PREPARING) {
            return !florist && isCargoOrder() ? STATUS_DELIVERED : STATUS_ON_TRANSPORT;
        }
        return 0;
    }

    public boolean isQuickOrder() {
        return detail != null && QUICK_DELIVERY.equals(detail.getDeliveryOption());
    }

    /** The order's photo has been taken. */
    public boolean isOrderReady() {
        return detail != null && CollectionUtils.isNotEmpty(detail.getImages());
    }

    private boolean isCargoOrder() {
        return detail != null && CARGO_DELIVERY.equals(detail.getDeliveryOption());
    }

    private boolean isDelivered() {
        return getOrderStatus() == (florist ? FLORIST_STATUS_DELIVERED : STATUS_DELIVERED);
    }

    private String statusName(int code) {
        for (BaseKeyValue name : statusNames) {
            if (String.valueOf(code).equals(name.getKey())) {
                return name.getValue();
            }
        }
        return "";
    }

    /** Moves the order to its next status without a car. */
    public void changeStatus() {
        updateOrderItem(new OrderItemUpdateRequest());
    }

    /** Moves the order to its next status in the car (CarId) and time window (DeliveryTime) given. */
    public void assignDrivers(OrderItemUpdateRequest car) {
        updateOrderItem(car);
    }

    /** The order is handed over now: the next update sends this time. */
    public void completeOrder() {
        completedAt = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }

    public void updateOrderItem(OrderItemUpdateRequest request) {
        request.setOrderProductId(orderProductId);
        request.setStatus(getStatusCode());
        if (completedAt != null) {
            request.setDeliveryTime(completedAt);
            completedAt = null;
        }
        addDisposable(dataManager.updateOrderItem(request, florist)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> onRefresh(), ErrorHandler::handle));
    }

    /** The customer's numbers to choose from. */
    public void callCustomer() {
        phoneNumbers = new ArrayList<>();
        for (Phone phone : detail.getPhones() == null ? Collections.<Phone>emptyList() : detail.getPhones()) {
            if (phone.getType() != PHONE_TYPE_CALL_BY_ID) {
                phoneNumbers.add(phone.getNumber());
            }
        }
        getView().showPhoneNumbers(phoneNumbers);
    }

    /** Dials the number chosen from the last showPhoneNumbers list. */
    public void callPhone(int selection) {
        getView().callPhone(phoneNumbers.get(selection));
    }

    public void onFloristDemand() {
        addDisposable(dataManager.getDemandSubject(orderProductId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> getView().showDemandReasonDialog(response.getDemandSubjects()), ErrorHandler::handle));
    }

    public void submitDemand(int demandSubjectId, String description) {
        addDisposable(dataManager.createDemand(new DemandCreateModel(orderProductId, demandSubjectId, description))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> onRefresh(), ErrorHandler::handle));
    }

    public void onFloristRefund() {
        addDisposable(dataManager.getOrderFloristRefundReasons()
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> getView().showReturnReasonDialog(response.getRefundReasons()), ErrorHandler::handle));
    }

    public void returnFloristOrder(int refundReasonId) {
        addDisposable(dataManager.refundFlorist(new RefundFloristRequest(orderProductId, refundReasonId))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(response -> onRefresh(), ErrorHandler::handle));
    }

    /** Uploads the photo taken, saves it on the order item and loads the order again. */
    public void uploadImage(String imagePath) {
        addDisposable(dataManager.uploadOrderItemImage(orderProductId, null, imagePath)
                .concatMap(uploaded -> dataManager.uploadImageResult(orderProductId, ORDER_IMAGE_TYPE, uploaded.getPath()))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(saved -> onRefresh(), ErrorHandler::handle));
    }
}
