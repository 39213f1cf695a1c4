package unnamed;

import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;

/**
 * What OrderDetailTopSummaryPresenter shows on OrderDetailTopSummaryFragment.
 */
public interface OrderDetailTopSummaryView {

    void setOrderImage(String imageUrl);

    void setOrderDetail(OrderDetailItem orderDetailItem);

    void setTakenImage(String imageUrl);

    /** Milliseconds left until the end of the delivery window; 0 or less when it has passed. */
    void setRemainingTime(long remainingTime);
}
