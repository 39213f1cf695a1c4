package com.rallemex.terminus.ui.orderdelivery;

import androidx.annotation.StringRes;

import com.rallemex.terminus.models.appbranchinformation.ReceiverTypeItem;

import java.util.List;

/**
 * What OrderDeliveryPresenter shows on OrderDeliveryActivity.
 */
public interface OrderDeliveryView {

    /** The receiver choices; the selected one is marked by its isSelected(). */
    void showReceiverTypes(List<ReceiverTypeItem> receiverTypes);

    /** Whether the receiver's name has to be typed for the selected choice. */
    void showReceiverNameInput(boolean visible);

    void showError(@StringRes int message);

    void showError(String message);

    /** The order item is delivered and its location sent. */
    void onDelivered();
}
