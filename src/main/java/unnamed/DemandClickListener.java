/*
 * Click listener wired up by the top summary fragment's binding; the DebouncingOnClickListener
 * base filters out rapid repeat taps, and each tap that passes is forwarded to the fragment
 * without using the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment;
import com.rallemex.terminus.ui.orderdetail.topsummary.OrderDetailTopSummaryFragment_ViewBinding;

/**
 * OrderDetailTopSummaryFragment_ViewBinding's click on florist_demand_btn: calls onClickFloristDemand().
 */
public class DemandClickListener extends DebouncingOnClickListener {
  /**
   * The binding that created this listener; kept but unused here.
   */
  public final OrderDetailTopSummaryFragment_ViewBinding binding;

  public final OrderDetailTopSummaryFragment target;

  public DemandClickListener(OrderDetailTopSummaryFragment_ViewBinding binding, OrderDetailTopSummaryFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickFloristDemand();
  }
}
