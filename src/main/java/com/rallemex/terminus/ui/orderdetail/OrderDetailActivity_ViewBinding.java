/*
 * Wires OrderDetailActivity's @BindView and @BindColor fields to the inflated views and color
 * resources, and connects the change-status button's clicks to the activity. The constructor looks
 * up each required view by id, resolves the three colors from the source view's context, and
 * attaches a ButtonClickListener. unbind clears the same fields and the listener; it can run once,
 * and a second call throws.
 */
package com.rallemex.terminus.ui.orderdetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;
import com.rallemex.terminus.views.OrderAssignCarView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ButtonClickListener;
import androidx.core.content.ContextCompat;
import androidx.annotation.UiThread;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how it detects a repeated unbind.
   */
  public OrderDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  public View clickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing or has the
    // wrong type.
    target.mOrderDetailInTransportHeaderLl = Utils.findRequiredViewAsType(source, R.id.order_detail_in_transport_header, "field 'mOrderDetailInTransportHeaderLl'", LinearLayout.class);
    View view;
    // The view is looked up once and used both as the mChangeStatusButton field and as the click
    // source.
    target.mChangeStatusButton = Utils.castView(view = Utils.findRequiredView(source, R.id.order_detail_tv_change_status, "field 'mChangeStatusButton' and method 'onButtonClick'"), R.id.order_detail_tv_change_status, "field 'mChangeStatusButton'", BaseButton.class);

    clickView = view;
    // The listener receives this binding and the target activity.
    view.setOnClickListener(new ButtonClickListener(this, target));

    target.mOrderDetailOrderStatusText = Utils.findRequiredViewAsType(source, R.id.order_detail_order_status, "field 'mOrderDetailOrderStatusText'", TextView.class);
    target.mOrderDetailOrderInProcess = Utils.findRequiredViewAsType(source, R.id.order_detail_order_in_process, "field 'mOrderDetailOrderInProcess'", TextView.class);
    target.mOrderDetailDeliveredHeaderTv = Utils.findRequiredViewAsType(source, R.id.order_detail_order_delivered_header_tv, "field 'mOrderDetailDeliveredHeaderTv'", TextView.class);
    target.mOrderAssignCarView = Utils.findRequiredViewAsType(source, R.id.order_detail_order_car_assign, "field 'mOrderAssignCarView'", OrderAssignCarView.class);
    target.mQuickOrderHeader = Utils.findRequiredViewAsType(source, R.id.order_detail_quick_order_header, "field 'mQuickOrderHeader'", LinearLayout.class);
    target.mOrderDetailRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'mOrderDetailRv'", RecyclerView.class);
    target.mCargoSpinner = Utils.findRequiredViewAsType(source, R.id.order_cargo_sp, "field 'mCargoSpinner'", AppCompatSpinner.class);
    target.mCargoNumber = Utils.findRequiredViewAsType(source, R.id.order_cargo_number_et, "field 'mCargoNumber'", TextInputEditText.class);
    target.mCargoView = Utils.findRequiredViewAsType(source, R.id.order_cargo_ll, "field 'mCargoView'", LinearLayout.class);
    target.mCargoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.order_cargo_number_til, "field 'mCargoTextInputLayout'", TextInputLayout.class);

    final Context context = source.getContext();
    // Colors are resolved once here, at bind time, from the source view's context.
    target.mEnergizedColor = ContextCompat.getColor(context, R.color.energized);
    target.mAssertiveColor = ContextCompat.getColor(context, R.color.assertive);
    target.mBalanceColor = ContextCompat.getColor(context, R.color.balanced);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderDetailInTransportHeaderLl = null;
    target.mChangeStatusButton = null;
    target.mOrderDetailOrderStatusText = null;
    target.mOrderDetailOrderInProcess = null;
    target.mOrderDetailDeliveredHeaderTv = null;
    target.mOrderAssignCarView = null;
    target.mQuickOrderHeader = null;
    target.mOrderDetailRv = null;
    target.mCargoSpinner = null;
    target.mCargoNumber = null;
    target.mCargoView = null;
    target.mCargoTextInputLayout = null;

    // Detaches the listener attached in the constructor before the base class unbinds its own
    // views.
    clickView.setOnClickListener(null);
    clickView = null;
    super.unbind();
  }
}
