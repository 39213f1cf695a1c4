/*
 * Connects an order-list section holder to its inflated row: the constructor finds the required
 * section_tv view and assigns it to the holder's mTextView, and unbind drops that reference again.
 */
package com.rallemex.terminus.ui.orderlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OrderListSectionHolder$SectionHolder_ViewBinding implements Unbinder {
  public OrderListSectionHolder.SectionHolder target;

  @UiThread
  public OrderListSectionHolder$SectionHolder_ViewBinding(OrderListSectionHolder.SectionHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.section_tv, "field 'mTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderListSectionHolder.SectionHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
