/*
 * Connects OrderInfoListItemView to its two TextViews. The constructor looks up the name and value
 * views by id in a source view and stores them in the target's fields, and unbind clears them
 * again. The one-argument constructor searches inside the target itself. A second unbind throws,
 * because the first call has already dropped the stored target.
 */
package com.rallemex.terminus.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class OrderInfoListItemView_ViewBinding implements Unbinder {
    public OrderInfoListItemView view;

    @UiThread
    public OrderInfoListItemView_ViewBinding(OrderInfoListItemView target) {
        this(target, target);
    }

    @UiThread
    public OrderInfoListItemView_ViewBinding(OrderInfoListItemView target, View source) {
        this.view = target;

        target.mOrderRecipeName = Utils.findRequiredViewAsType(source, R.id.order_info_list_name, "field 'mOrderRecipeName'", TextView.class);
        target.mOrderRecipeValue = Utils.findRequiredViewAsType(source, R.id.order_info_list_value, "field 'mOrderRecipeValue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderInfoListItemView target = this.view;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;

        target.mOrderRecipeName = null;
        target.mOrderRecipeValue = null;
    }
}
