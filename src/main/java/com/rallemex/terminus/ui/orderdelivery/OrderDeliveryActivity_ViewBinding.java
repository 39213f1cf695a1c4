/*
 * Butter Knife binding for OrderDeliveryActivity. The constructor looks up the two fields and the
 * confirm button under the given root, and unbind reverses that. The base bindings are set up
 * first and cleared last.
 */
package com.rallemex.terminus.ui.orderdelivery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;

/**
 * Binds OrderDeliveryActivity's views and its confirm click; unbind() undoes both.
 */
public class OrderDeliveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public OrderDeliveryActivity target;

  public View confirmBtnView;

  @UiThread
  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliveryActivity_ViewBinding(final OrderDeliveryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the text names the field in that message.
    target.mReceiverTypesLl = Utils.findRequiredViewAsType(source, R.id.order_delivery_receiver_types, "field 'mReceiverTypesLl'", LinearLayout.class);
    target.mReceiverNameEt = Utils.findRequiredViewAsType(source, R.id.order_delivery_receiver_name_et, "field 'mReceiverNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_delivery_confirm_btn, "method 'onConfirmClick'");
    confirmBtnView = view;
    // The debouncing listener drops a tap that comes right after another, so a double tap does not
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiverTypesLl = null;
    target.mReceiverNameEt = null;

    // Removing the listener drops its hold on the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
