/*
 * Binds the driver order-detail screen to its inflated layout. It looks up each view by resource
 * id, stores typed references in the activity's fields, and attaches a click listener to seven
 * buttons, giving each listener both this binding and the activity. unbind undoes this: it clears
 * the activity fields, detaches the listeners and drops its own button references. The base
 * binding is bound first in the constructor and unbound last in unbind, so it wraps this class's
 * work.
 */
package com.rallemex.terminus.ui.orderdetail_driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.BaseButton;
import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;

import androidx.annotation.UiThread;
import unnamed.CallButtonClickListener;
import unnamed.CancelRequestClickListener;
import unnamed.DeliveryButtonClickListener;
import unnamed.FloristDemandClickListener;
import unnamed.FloristRefundClickListener;
import unnamed.NavigationButtonClickListener;
import unnamed.UndeliveredButtonClickListener;

public class OrderDetailDriverActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, so it also serves as the "still bound" flag that
   * unbind checks.
   */
  public OrderDetailDriverActivity target;

  /**
   * The seven raw button views are kept here so unbind can still detach their listeners after the
   * activity's own fields have been nulled.
   */
  public View callBtnView;

  public View undeliveredBtnView;

  public View deliveryBtnView;

  public View cancelRequestBtnView;

  public View navigationBtnView;

  public View floristRefundBtnView;

  public View floristDemandBtnView;

  @UiThread
  public OrderDetailDriverActivity_ViewBinding(OrderDetailDriverActivity target) {
    // This form searches the window's decor view, so the activity's content layout must already be
    // set when it is called, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailDriverActivity_ViewBinding(final OrderDetailDriverActivity target, View source) {
    // The base class binds its views first, so fields it owns are already filled before this
    // subclass's lookups run.
    super(target, source);

    this.target = target;

    // A scratch variable reused for each clickable button: it is found once untyped, then cast for
    // the activity field, stored in its *BtnView field, and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout; the
    // quoted description is used only in that error message.
    target.mOrderDetailOrderReceiverRv = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver, "field 'mOrderDetailOrderReceiverRv'", RecyclerView.class);
    target.mOrderImageView = Utils.findRequiredViewAsType(source, R.id.order_detail_image, "field 'mOrderImageView'", FrescoImageView.class);
    target.mOrderDetailDriverLlButtons = Utils.findRequiredViewAsType(source, R.id.order_detail_driver_ll_buttons, "field 'mOrderDetailDriverLlButtons'", LinearLayout.class);
    target.mOrderDetailDriverLlDelivered = Utils.findRequiredViewAsType(source, R.id.order_detail_driver_ll_delivered, "field 'mOrderDetailDriverLlDelivered'", LinearLayout.class);
    target.mOrderDetailDriverTvActive = Utils.findRequiredViewAsType(source, R.id.order_detail_driver_tv_active, "field 'mOrderDetailDriverTvActive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_driver_call_btn, "field 'mOrderDetailDriverCallBtn' and method 'onClickCall'");
    // castView throws if the found view is not a BaseButton, so the layout and the field type must
    // agree.
    target.mOrderDetailDriverCallBtn = Utils.castView(view, R.id.order_detail_driver_call_btn, "field 'mOrderDetailDriverCallBtn'", BaseButton.class);
    callBtnView = view;
    view.setOnClickListener(new CallButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.order_detail_driver_undelivered_btn, "field 'mOrderDetailDriverUndeliveredBtn' and method 'onClickUndelivered'");
    target.mOrderDetailDriverUndeliveredBtn = Utils.castView(view, R.id.order_detail_driver_undelivered_btn, "field 'mOrderDetailDriverUndeliveredBtn'", BaseButton.class);
    undeliveredBtnView = view;
    view.setOnClickListener(new UndeliveredButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.order_detail_driver_delivery_btn, "field 'mOrderDetailDriverDeliveryBtn' and method 'onClickDelivery'");
    target.mOrderDetailDriverDeliveryBtn = Utils.castView(view, R.id.order_detail_driver_delivery_btn, "field 'mOrderDetailDriverDeliveryBtn'", BaseButton.class);
    deliveryBtnView = view;
    view.setOnClickListener(new DeliveryButtonClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.order_detail_driver_cancel_request_btn, "field 'cancelRequestBtn' and method 'onClickCancelRequest'");
    target.cancelRequestBtn = Utils.castView(view, R.id.order_detail_driver_cancel_request_btn, "field 'cancelRequestBtn'", BaseButton.class);
    cancelRequestBtnView = view;
    view.setOnClickListener(new CancelRequestClickListener(this,target));
    target.mOrderDetailDriverRv = Utils.findRequiredViewAsType(source, R.id.order_detail_driver_rv, "field 'mOrderDetailDriverRv'", RecyclerView.class);
    target.mFloristBtnContainer = Utils.findRequiredViewAsType(source, R.id.florist_btn_container, "field 'mFloristBtnContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.driver_navigation_btn, "field 'mNavigationBtn' and method 'onClickNavigation'");
    target.mNavigationBtn = Utils.castView(view, R.id.driver_navigation_btn, "field 'mNavigationBtn'", BaseButton.class);
    navigationBtnView = view;
    view.setOnClickListener(new NavigationButtonClickListener(this,target));
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.mOrderDetailOrderInProcess = Utils.findRequiredView(source, R.id.order_detail_order_in_process, "field 'mOrderDetailOrderInProcess'");
    // The refund and demand buttons get only a listener and no activity field, so this binding
    // holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.florist_refund_btn, "method 'onClickFloristRefund'");
    floristRefundBtnView = view;
    view.setOnClickListener(new FloristRefundClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.florist_demand_btn, "method 'onClickFloristDemand'");
    floristDemandBtnView = view;
    view.setOnClickListener(new FloristDemandClickListener(this,target));
  }

  @Override
  public void unbind() {
    OrderDetailDriverActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are wiped, so a repeated call is rejected by the
    // check above even partway through.
    this.target = null;

    target.mOrderDetailOrderReceiverRv = null;
    target.mOrderImageView = null;
    target.mOrderDetailDriverLlButtons = null;
    target.mOrderDetailDriverLlDelivered = null;
    target.mOrderDetailDriverTvActive = null;
    target.mOrderDetailDriverCallBtn = null;
    target.mOrderDetailDriverUndeliveredBtn = null;
    target.mOrderDetailDriverDeliveryBtn = null;
    target.cancelRequestBtn = null;
    target.mOrderDetailDriverRv = null;
    target.mFloristBtnContainer = null;
    target.mNavigationBtn = null;
    target.mOrderDetailOrderInProcess = null;

    // Each listener holds this binding and the activity; removing it stops the surviving view from
    // keeping them reachable.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    undeliveredBtnView.setOnClickListener(null);
    undeliveredBtnView = null;
    deliveryBtnView.setOnClickListener(null);
    deliveryBtnView = null;
    cancelRequestBtnView.setOnClickListener(null);
    cancelRequestBtnView = null;
    navigationBtnView.setOnClickListener(null);
    navigationBtnView = null;
    floristRefundBtnView.setOnClickListener(null);
    floristRefundBtnView = null;
    floristDemandBtnView.setOnClickListener(null);
    floristDemandBtnView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
