package com.rallemex.terminus.ui.orderdelivery;

import android.location.Location;
import android.text.TextUtils;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.R;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.SuccessResponse;
import com.rallemex.terminus.models.appbranchinformation.ReceiverTypeItem;
import com.rallemex.terminus.models.location.OrderDeliveredLocationRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.SchedulerTransformers;

/**
 * Order delivery: lists the branch's receiver types, one of them selected, and on confirm marks the
 * order item delivered (DataManager.updateOrderItem; florist orders go through the florist update)
 * with the receiver's name, the time and the receiver type as note, then sends where it was
 * delivered (DataManager.sendOrderDeliveredLocation) when a location is known.
 */
public class OrderDeliveryPresenter extends BasePresenter<OrderDeliveryView> {

    /** "Delivered" in the branch's order statuses. */
    public static final int DELIVERED_STATUS = 5;

    /** "Delivered" in the florist statuses (the florist detail's last status). */
    public static final int FLORIST_DELIVERED_STATUS = 4;

    public final DataManager dataManager;

    public int orderProductId;

    /** The order's receiver, as the driver detail knows it. */
    public String receiverName;

    public boolean floristOrder;

    public List<ReceiverTypeItem> receiverTypes = new ArrayList<>();

    @Inject
    public OrderDeliveryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void setOrder(int orderProductId, String receiverName, boolean floristOrder) {
        this.orderProductId = orderProductId;
        this.receiverName = receiverName;
        this.floristOrder = floristOrder;
    }

    /**
     * Copies the branch's (cached) receiver types, so picking one here changes no other screen's;
     * choices that need no typed name show the order's receiver name beside them.
     */
    public void loadReceiverTypes() {
        addDisposable(dataManager.getBranchInformation()
                .take(1)
                .subscribe(info -> {
                    receiverTypes = new ArrayList<>();
                    if (info.getReceiverTypes() != null) {
                        for (ReceiverTypeItem item : info.getReceiverTypes()) {
                            receiverTypes.add(new ReceiverTypeItem(item.getName(), item.getValue(), item.isSelected(),
                                    item.isShowText(), needsTypedName(item) ? null : receiverName));
                        }
                    }
                    showReceiverTypes();
                }, throwable -> getView().showError(throwable.getMessage())));
    }

    public void selectReceiverType(int position) {
        for (int i = 0; i < receiverTypes.size(); i++) {
            receiverTypes.get(i).setSelected(i == position);
        }
        showReceiverTypes();
    }

    /**
     * Refused, with nothing sent, when no receiver type is selected or the receiver's name is
     * empty.
     */
    public void confirmDelivery(String typedName, Location location) {
        ReceiverTypeItem picked = getSelected();
        if (picked == null) {
            getView().showError(R.string.order_delivery_pick_receiver);
            return;
        }
        String name = needsTypedName(picked) ? (typedName == null ? "" : typedName.trim()) : receiverName;
        if (TextUtils.isEmpty(name)) {
            getView().showError(R.string.order_delivery_enter_name);
            return;
        }
        picked.setReceiverName(name);

        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        OrderItemUpdateRequest request = new OrderItemUpdateRequest(orderProductId,
                floristOrder ? FLORIST_DELIVERED_STATUS : DELIVERED_STATUS, null, name, time, picked.getName());
        addDisposable(dataManager.updateOrderItem(request, floristOrder)
                .concatMap(updated -> location == null
                        ? Observable.just(new SuccessResponse())
                        : dataManager.sendOrderDeliveredLocation(new OrderDeliveredLocationRequest(
                                orderProductId, location.getLatitude(), location.getLongitude())))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(sent -> getView().onDelivered(), throwable -> getView().showError(throwable.getMessage())));
    }

    private void showReceiverTypes() {
        getView().showReceiverTypes(receiverTypes);
        ReceiverTypeItem selected = getSelected();
        getView().showReceiverNameInput(selected != null && needsTypedName(selected));
    }

    private ReceiverTypeItem getSelected() {
        for (ReceiverTypeItem item : receiverTypes) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /** The name is typed for choices that ask for text, or when the order's receiver is unknown. */
    private boolean needsTypedName(ReceiverTypeItem item) {
        return item.isShowText() || TextUtils.isEmpty(receiverName);
    }
}
