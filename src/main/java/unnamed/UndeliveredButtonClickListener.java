/*
 * Forwards a debounced tap on the driver order screen's undelivered button to the activity,
 * keeping the binding and target it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity;
import com.rallemex.terminus.ui.orderdetail_driver.OrderDetailDriverActivity_ViewBinding;

/**
 * OrderDetailDriverActivity_ViewBinding's click on order_detail_driver_undelivered_btn: calls onClickUndelivered().
 */
public class UndeliveredButtonClickListener extends DebouncingOnClickListener {
  public final OrderDetailDriverActivity_ViewBinding binding;

  public final OrderDetailDriverActivity target;

  public UndeliveredButtonClickListener(OrderDetailDriverActivity_ViewBinding binding, OrderDetailDriverActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener.onClick calls this, collapsing a burst of taps into a single
   * onClickUndelivered.
   */
  @Override
  public void doClick(View p0) {
    target.onClickUndelivered();
  }
}
