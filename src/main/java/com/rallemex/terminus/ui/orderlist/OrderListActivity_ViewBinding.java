/*
 * Binds the order list screen's recycler view, its two no-data views and the florist status
 * spinner, each looked up by id with its type checked. The base binding runs first in the
 * constructor and last in unbind.
 */
package com.rallemex.terminus.ui.orderlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;


public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor-view lookup requires the activity's content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mOrderListRv = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mOrderListRv'", RecyclerView.class);
    target.mOrderListNoDataTv = Utils.findRequiredViewAsType(source, R.id.order_list_no_data_text, "field 'mOrderListNoDataTv'", TextView.class);
    target.mOrderListNoDataLl = Utils.findRequiredViewAsType(source, R.id.order_list_no_data_ll, "field 'mOrderListNoDataLl'", LinearLayout.class);
    target.floristStatus = Utils.findRequiredViewAsType(source, R.id.florist_status, "field 'floristStatus'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind is rejected here; clearing the target first means later calls also fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListRv = null;
    target.mOrderListNoDataTv = null;
    target.mOrderListNoDataLl = null;
    target.floristStatus = null;

    super.unbind();
  }
}
