package unnamed;

import android.util.Pair;
import android.widget.Toast;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.demand.DemandCreateModel;
import com.rallemex.terminus.models.ordercall.CustomerCallRequest;
import com.rallemex.terminus.models.orderlist.RefundFloristRequest;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.models.orderlist.dto.OrderItemImage;
import com.rallemex.terminus.models.orderlist.dto.Phone;
import com.rallemex.terminus.models.orderlist.dto.Product;
import com.rallemex.terminus.models.orderlist.dto.UndeliveryModel;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The driver's order detail. loadOrder feeds the loaded order to the observe* streams, which draw
 * it; every action that changes the order at the backend loads it again, so the screen shows the
 * new state. Order statuses: 3 on the way, 4 undelivered, 5 delivered; the florist detail's codes:
 * 2 preparing and 3 in the car offer the florist actions, 4 delivered.
 */
public class OrderDetailDriverPresenter extends BasePresenter<OrderDetailDriverView> {

    public static final int ON_TRANSPORT_STATUS = 3;
    public static final int UNDELIVERED_STATUS = 4;
    public static final int DELIVERED_STATUS = 5;
    public static final int FLORIST_DELIVERED_STATUS = 4;
    /** ImageType of the photo sent with an undelivered report. */
    public static final int UNDELIVERED_IMAGE_TYPE = 2;

    public final DataManager dataManager;
    public final BehaviorRelay<OrderDetailItem> order = BehaviorRelay.create();
    public AppContextHolder contextHolder;
    public OrderDetailItem current;
    public int orderProductId;
    public boolean isFloristOrder;

    @Inject
    public OrderDetailDriverPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setContextHolder(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public void loadOrder(int orderProductId, boolean isFloristOrder) {
        this.orderProductId = orderProductId;
        this.isFloristOrder = isFloristOrder;
        refresh();
    }

    public void refresh() {
        run(isFloristOrder ? dataManager.getFloristOrderDetail(orderProductId) : dataManager.getOrderDetail(orderProductId),
                o -> {
                    current = o;
                    order.accept(o);
                }, e -> getView().showWarningDialog(e.getMessage()));
    }

    public void observeOrderState() {
        addDisposable(order.subscribe(o -> {
            int code = o.getStatus() == null ? 0 : o.getStatus().getCode();
            if (code == (isFloristOrder ? FLORIST_DELIVERED_STATUS : DELIVERED_STATUS)) {
                getView().showDeliveredState();
            } else if (!isFloristOrder && code == UNDELIVERED_STATUS) {
                getView().hideActionButtons();
            } else {
                // An open cancel request leaves the driver nothing to do on this order.
                getView().setActiveState(!Boolean.TRUE.equals(o.getCancelRequested()));
            }
        }));
    }

    public void observeReceiver() {
        addDisposable(order.subscribe(o -> {
            List<BaseKeyValue> rows = new ArrayList<>();
            if (o.getDeliveryInfo() != null) {
                if (o.getDeliveryInfo().getInfo() != null) rows.add(o.getDeliveryInfo().getInfo());
                rows.add(new BaseKeyValue(contextHolder.getString(R.string.driver_delivery_time),
                        o.getDeliveryInfo().getDeliveryDate() + " " + o.getDeliveryInfo().getDeliveryTime()));
            }
            getView().showReceiverList(rows);
        }));
    }

    public void observeDriverItems() {
        addDisposable(order.subscribe(o -> {
            List<BaseKeyValue> rows = new ArrayList<>();
            for (Product p : o.getProducts() == null ? Collections.<Product>emptyList() : o.getProducts()) {
                rows.add(new BaseKeyValue(p.getName() + " " + p.getVariantName(), "x" + p.getQuantity()));
            }
            getView().showDriverItems(rows);
        }));
    }

    /** The latest photo of the order, else its first product's picture. */
    public void observeImage() {
        addDisposable(order.subscribe(o -> {
            List<OrderItemImage> images = o.getImages();
            if (images != null && !images.isEmpty()) {
                getView().showOrderImage(images.get(images.size() - 1).getImageUrl());
            } else if (o.getProducts() != null && !o.getProducts().isEmpty()
                    && o.getProducts().get(0).getImages() != null && !o.getProducts().get(0).getImages().isEmpty()) {
                getView().showOrderImage(o.getProducts().get(0).getImages().get(0));
            }
        }));
    }

    /** Delivery while the order is on the way (florist: in the car); the call button as the driver is approved for calls. */
    public void observeButtons() {
        addDisposable(Observable.combineLatest(order, dataManager.isApprovedForCall(), Pair::new).subscribe(p -> {
            int code = p.first.getStatus() == null ? 0 : p.first.getStatus().getCode();
            boolean onTheWay = code == ON_TRANSPORT_STATUS;
            getView().setDeliveryButtonsEnabled(onTheWay);
            if (isFloristOrder) getView().setFloristButtonsVisible(code == OrderDetailPresenter.STATUS_PREPARING || code == ON_TRANSPORT_STATUS);
            if (onTheWay) getView().setCallButtonVisible(p.second);
        }, ErrorHandler::log));
    }

    public void observeNavigation() {
        addDisposable(order.subscribe(o -> {
            if (o.getLatitude() != null && o.getLongitude() != null) getView().showNavigationButton();
            else getView().hideNavigationButton();
        }));
    }

    /** The driver's UndeliveredPhotoPermission (DataManager.hasUndeliveredPhotoPermission); false until it is known. */
    public void observeUndelivery() {
        getView().setUndeliveryAllowed(false);
        addDisposable(dataManager.hasUndeliveredPhotoPermission().subscribe(allowed -> getView().setUndeliveryAllowed(allowed), ErrorHandler::log));
    }

    public Pair getLocation() {
        return new Pair<>(current.getLatitude(), current.getLongitude());
    }

    public String getReceiverName() {
        return current == null ? null : current.getReceiverName();
    }

    public void onDeliveryClick() {
        run(dataManager.getCheckDeliverOrder(orderProductId), u -> getView().handleDeliveryConfirmation(u), ErrorHandler::handle);
    }

    /** The branch's reasons carry no photo flag, so each asks for one; the driver's permission decides. */
    public void onUndeliveredClick() {
        run(dataManager.getUndeliveredReasons(), keyValues -> {
            List<UndeliveryModel> reasons = new ArrayList<>();
            for (BaseKeyValue r : keyValues) reasons.add(new UndeliveryModel(r.getValue(), true));
            getView().showUndeliveryReasons(reasons);
        }, ErrorHandler::handle);
    }

    /**
     * Marks the order undelivered with the reason (the branch's list, also after the screen was
     * recreated) and the driver's description as its note.
     */
    public void sendUndelivery(int reasonIndex, String description) {
        run(dataManager.getUndeliveredReasons().take(1).concatMap(reasons -> {
                    String note = reasons.get(reasonIndex).getValue() + (description.isEmpty() ? "" : ": " + description);
                    return dataManager.updateOrderItem(new OrderItemUpdateRequest(orderProductId, UNDELIVERED_STATUS, null, null, null, note), isFloristOrder);
                }), r -> refresh(), ErrorHandler::handle);
    }

    /** Uploads the photo, records it on the order, then sends the report. */
    public void sendUndeliveryWithPhoto(String imagePath, int reasonIndex, String description) {
        run(dataManager.uploadOrderItemImage(orderProductId, "", new File(imagePath))
                        .concatMap(r -> dataManager.uploadImageResult(orderProductId, UNDELIVERED_IMAGE_TYPE, r.getPath())),
                r -> sendUndelivery(reasonIndex, description), ErrorHandler::handle);
    }

    public void onCallClick() {
        List<String> numbers = new ArrayList<>();
        for (Phone p : phones()) numbers.add(p.getNumber());
        getView().showPhoneNumbers(numbers);
    }

    public int getPhoneType(int which) {
        return phones().get(which).getType();
    }

    public String getPhoneNumber(int which) {
        return phones().get(which).getNumber();
    }

    /** The backend calls the customer of this order product (AppCustomerCall). */
    public void callById(int id) {
        run(dataManager.callCustomer(new CustomerCallRequest(id)), r -> done(), ErrorHandler::handle);
    }

    public void cancelRequest(int orderProductId) {
        run(dataManager.requestCancel(orderProductId), r -> refresh(), ErrorHandler::handle);
    }

    public void onFloristDemandClick() {
        run(dataManager.getDemandSubject(orderProductId), r -> getView().showDemandReasons(r.getDemandSubjects()), ErrorHandler::handle);
    }

    public void sendDemand(int demandSubjectId, String description) {
        run(dataManager.createDemand(new DemandCreateModel(orderProductId, demandSubjectId, description)), r -> done(), ErrorHandler::handle);
    }

    public void onFloristRefundClick() {
        run(dataManager.getOrderFloristRefundReasons(), r -> getView().showRefundReasons(r.getRefundReasons()), ErrorHandler::handle);
    }

    public void sendRefund(int refundReasonId) {
        run(dataManager.refundFlorist(new RefundFloristRequest(orderProductId, refundReasonId)), r -> done(), ErrorHandler::handle);
    }

    private List<Phone> phones() {
        return current == null || current.getPhones() == null ? Collections.<Phone>emptyList() : current.getPhones();
    }

    /** Tells the driver the request went through and shows the order as it is now. */
    private void done() {
        Toast.makeText(contextHolder.getContext(), R.string.driver_request_sent, Toast.LENGTH_SHORT).show();
        refresh();
    }

    /** One answer of a backend call, handled on the main thread while the screen is shown. */
    private <T> void run(Observable<T> call, io.reactivex.functions.Consumer<T> onNext,
                         io.reactivex.functions.Consumer<Throwable> onError) {
        addDisposable(call.take(1).compose(SchedulerTransformers.applySchedulers()).subscribe(onNext, onError));
    }
}
