package unnamed;

import com.rallemex.terminus.models.demand.DemandSubjectItem;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.OrderItemUpdate;
import com.rallemex.terminus.models.orderlist.dto.UndeliveryModel;

import java.util.Collection;
import java.util.List;

/**
 * What OrderDetailDriverPresenter shows on OrderDetailDriverActivity.
 */
public interface OrderDetailDriverView {

    void showNavigationButton();

    void hideNavigationButton();

    /** A message whose only button closes the screen (e.g. an order that isn't found). */
    void showWarningDialog(String info);

    void showDeliveredState();

    void hideActionButtons();

    /** Opens the delivery screen, or asks first when the backend says the order isn't correct. */
    void handleDeliveryConfirmation(OrderItemUpdate update);

    /** Whether this driver sends a photo with an undelivered report whose reason asks for one. */
    void setUndeliveryAllowed(Boolean undeliveryAllowed);

    void showDemandReasons(List<DemandSubjectItem> demandSubjectItems);

    void dialPhone(String phoneNumber);

    void setFloristButtonsVisible(boolean visible);

    void setActiveState(Boolean active);

    void setCallButtonVisible(Boolean isVisible);

    void showPhoneNumbers(List<String> phoneNumbers);

    void setDeliveryButtonsEnabled(boolean enabled);

    void showReceiverList(List receivers);

    void showDriverItems(Collection driverItems);

    void showUndeliveryReasons(List<UndeliveryModel> reasons);

    void showOrderImage(String url);

    void showRefundReasons(List<FloristSelectionModel> refundReasons);
}
