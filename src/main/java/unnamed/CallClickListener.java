/*
 * Click listener attached by the top summary fragment's binding; its debouncing base class lets
 * through only one of several quick taps, and doClick forwards that tap to the fragment, ignoring
 * the view argument.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment_ViewBinding;

/**
 * OrderDetailTopSummaryFragment_ViewBinding's click on order_detail_call_btn: calls onClickCall().
 */
public class CallClickListener extends DebouncingOnClickListener {
  /**
   * Reference to the binding that built this listener; not used by doClick.
   */
  public final OrderDetailTopSummaryFragment_ViewBinding binding;

  public final OrderDetailTopSummaryFragment target;

  public CallClickListener(OrderDetailTopSummaryFragment_ViewBinding binding, OrderDetailTopSummaryFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickCall();
  }
}
