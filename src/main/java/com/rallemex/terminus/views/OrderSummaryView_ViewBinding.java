/*
 * Connects OrderSummaryView to its site icon and its info RecyclerView. The constructor finds both
 * by id in the source view and fails if either is missing or has the wrong type; unbind nulls
 * them. The one-argument form looks inside the target, and unbinding twice throws because the
 * first call clears the stored target.
 */
package com.rallemex.terminus.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class OrderSummaryView_ViewBinding implements Unbinder {
    public OrderSummaryView view;


    @UiThread
    public OrderSummaryView_ViewBinding(OrderSummaryView target) {
        this(target, target);
    }

    @UiThread
    public OrderSummaryView_ViewBinding(OrderSummaryView target, View source) {
        this.view = target;

        target.mOSSiteIcon = Utils.findRequiredViewAsType(source, R.id.order_summary_icon, "field 'mOSSiteIcon'", AppCompatImageView.class);
        target.mOSInfoListRv = Utils.findRequiredViewAsType(source, R.id.order_summary_info_list_rv, "field 'mOSInfoListRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderSummaryView target = this.view;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;

        target.mOSSiteIcon = null;
        target.mOSInfoListRv = null;
    }
}
