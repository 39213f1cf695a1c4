/*
 * Butter Knife click listener for the order detail screen; the DebouncingOnClickListener base
 * drops rapid repeat clicks and hands each remaining one to doClick, which ignores the clicked
 * view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity;
import com.rallemex.terminus.ui.orderdetail.OrderDetailActivity_ViewBinding;

/**
 * OrderDetailActivity_ViewBinding's click on order_detail_tv_change_status: calls onButtonClick().
 */
public class ButtonClickListener extends DebouncingOnClickListener {
  /**
   * Kept only as a reference to the binding that created this listener; doClick does not read it.
   */
  public final OrderDetailActivity_ViewBinding binding;

  public final OrderDetailActivity target;

  public ButtonClickListener(OrderDetailActivity_ViewBinding binding, OrderDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onButtonClick();
  }
}
