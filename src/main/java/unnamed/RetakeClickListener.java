/*
 * Holds the binding and the fragment. Each click that the debouncing base class lets through runs
 * the fragment's retake handler, and the clicked view itself is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment_ViewBinding;

/**
 * OrderDetailTopSummaryFragment_ViewBinding's click on order_detail_img_retake: calls onRetakeClick().
 */
public class RetakeClickListener extends DebouncingOnClickListener {
  public final OrderDetailTopSummaryFragment_ViewBinding binding;

  public final OrderDetailTopSummaryFragment target;

  public RetakeClickListener(OrderDetailTopSummaryFragment_ViewBinding binding, OrderDetailTopSummaryFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Called with no arguments, so the fragment must find any state it needs on its own.
    target.onRetakeClick();
  }
}
